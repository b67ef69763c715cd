// Stand-in for the game engine: a particle emitter over a rectangle around its centre.
package emitter;

import java.util.Random;

public class Rect extends PointEmitter {
	private final float width, height;

	public Rect(float cx, float cy, float width, float height) {
		super(cx, cy);
		this.width = width;
		this.height = height;
	}

	@Override
	public float[] nextPosition(Random random) {
		return new float[] { x + (random.nextFloat() - 0.5f) * width, y + (random.nextFloat() - 0.5f) * height };
	}
}
