// Stand-in for the game engine: a particle emitter over a circle (centre and radius).
package emitter;

import java.util.Random;

public class CircleEmitter extends PointEmitter {
	private final float radius;

	public CircleEmitter(float x, float y, float radius) {
		super(x, y);
		this.radius = radius;
	}

	@Override
	public float[] nextPosition(Random random) {
		double a = random.nextDouble() * 2 * Math.PI, r = radius * Math.sqrt(random.nextDouble());
		return new float[] { x + (float) (r * Math.cos(a)), y + (float) (r * Math.sin(a)) };
	}
}
