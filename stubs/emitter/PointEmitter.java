// Stand-in for the game engine: a particle emitter at one point.
package emitter;

import java.util.Random;

public class PointEmitter {
	protected float x, y;

	public PointEmitter(float x, float y) { setCenter(x, y); }

	public void setCenter(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Where the next particle appears. */
	public float[] nextPosition(Random random) { return new float[] { x, y }; }
}
