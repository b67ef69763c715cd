// Stand-in for the game engine: particle modifier: rotation tween over the age t0..t1.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class Orbit implements Modifier {
	private final float from, to, t0, t1;

	public Orbit(float fromDeg, float toDeg, float t0, float t1) {
		from = fromDeg;
		to = toDeg;
		this.t0 = t0;
		this.t1 = t1;
	}

	@Override
	public void apply(Particle p, float dt) {
		if (p.age >= t0 && p.age <= t1) p.rotation = from + (to - from) * (p.age - t0) / (t1 - t0);
	}
}
