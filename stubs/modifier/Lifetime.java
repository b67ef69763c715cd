// Stand-in for the game engine: particle initializer: lifetime in seconds.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class Lifetime implements Modifier {
	private final float seconds;

	public Lifetime(float seconds) { this.seconds = seconds; }

	@Override
	public void init(Particle p, Random random) { p.life = seconds; }
}
