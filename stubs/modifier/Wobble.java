// Stand-in for the game engine: particle initializer: sideways sway amplitude.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class Wobble implements Modifier {
	private final float min, max;

	public Wobble(float min, float max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public void init(Particle p, Random random) { p.wobble = min + random.nextFloat() * (max - min); }
}
