// Stand-in for the game engine: rotation tween about a centre.
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class RotateAround extends Source {
	private final float from, to, cx, cy;

	public RotateAround(float duration, float fromDeg, float toDeg, float cx, float cy) {
		super(duration);
		from = fromDeg;
		to = toDeg;
		this.cx = cx;
		this.cy = cy;
	}

	@Override
	protected void onStart(Event target) { target.setRotationCenter(cx, cy); }

	@Override
	protected void onApply(Event target, float p) { target.setRotation(lerp(from, to, p)); }
}
