// Stand-in for the game engine: a Y move whose speed goes linearly from v0 to v1.
package modifier;

import action.Listener;
import core.Source;
import entity.Event;

public class Fling extends Source {
	private final float v0, v1;
	private float startY;

	public Fling(float duration, float v0, float v1) { this(duration, v0, v1, null); }

	public Fling(float duration, float v0, float v1, Listener listener) {
		super(duration, listener);
		this.v0 = v0;
		this.v1 = v1;
	}

	@Override
	protected void onStart(Event target) { startY = target.posY; }

	@Override
	protected void onApply(Event target, float p) {
		float t = p * duration;
		target.setPosition(target.posX, startY + v0 * t + (v1 - v0) * p * t / 2);
	}
}
