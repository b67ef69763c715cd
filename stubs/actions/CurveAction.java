// Stand-in for the game engine: moves an entity along X and Y.
package actions;

import action.Listener;
import core.Source;
import entity.Event;

public class CurveAction extends Source {
	private final float fromX, toX, fromY, toY;

	public CurveAction(float duration, float fromX, float toX, float fromY, float toY) { this(duration, fromX, toX, fromY, toY, null); }

	public CurveAction(float duration, float fromX, float toX, float fromY, float toY, Listener listener) {
		super(duration, listener);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onApply(Event target, float p) { target.setPosition(lerp(fromX, toX, p), lerp(fromY, toY, p)); }
}
