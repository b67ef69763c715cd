// Stand-in for the game engine: particle initializer: start angle in degrees.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class AngleRange implements Modifier {
	private final float min, max;

	public AngleRange(float minDeg, float maxDeg) {
		min = minDeg;
		max = maxDeg;
	}

	@Override
	public void init(Particle p, Random random) { p.angle = min + random.nextFloat() * (max - min); }
}
