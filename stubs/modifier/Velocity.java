// Stand-in for the game engine: particle modifier: speed tween over the age t0..t1.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class Velocity implements Modifier {
	private final float from, to, t0, t1;

	public Velocity(float fromSpeed, float toSpeed, float t0, float t1) {
		from = fromSpeed;
		to = toSpeed;
		this.t0 = t0;
		this.t1 = t1;
	}

	@Override
	public void init(Particle p, Random random) {
		if (t0 <= 0) p.speed = from;
	}

	@Override
	public void apply(Particle p, float dt) {
		if (p.age >= t0 && p.age <= t1) p.speed = from + (to - from) * (p.age - t0) / (t1 - t0);
	}
}
