// Stand-in for the game engine: particle modifier: alpha tween over the age t0..t1.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class ColorTween implements Modifier {
	private final float from, to, t0, t1;

	public ColorTween(float from, float to, float t0, float t1) {
		this.from = from;
		this.to = to;
		this.t0 = t0;
		this.t1 = t1;
	}

	@Override
	public void apply(Particle p, float dt) {
		if (p.age >= t0 && p.age <= t1) p.alpha = from + (to - from) * (p.age - t0) / (t1 - t0);
	}
}
