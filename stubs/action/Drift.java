// Stand-in for the game engine: moves an entity along Y.
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class Drift extends Source {
	private final float from, to;

	public Drift(float duration, float fromY, float toY) { this(duration, fromY, toY, null); }

	public Drift(float duration, float fromY, float toY, Listener listener) {
		super(duration, listener);
		from = fromY;
		to = toY;
	}

	@Override
	protected void onApply(Event target, float p) { target.setPosition(target.posX, lerp(from, to, p)); }
}
