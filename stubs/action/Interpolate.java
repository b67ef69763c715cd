// Stand-in for the game engine: moves an entity along X.
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class Interpolate extends Source {
	private final float from, to;

	public Interpolate(float duration, float fromX, float toX) { this(duration, fromX, toX, null); }

	public Interpolate(float duration, float fromX, float toX, Listener listener) {
		super(duration, listener);
		from = fromX;
		to = toX;
	}

	@Override
	protected void onApply(Event target, float p) { target.setPosition(lerp(from, to, p), target.posY); }
}
