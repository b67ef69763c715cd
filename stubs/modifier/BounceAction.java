// Stand-in for the game engine: fade out (alpha 1 to 0).
package modifier;

import action.Listener;
import core.Source;
import entity.Event;

public class BounceAction extends Source {
	public BounceAction(float duration) { super(duration); }

	public BounceAction(float duration, Listener listener) { super(duration, listener); }

	@Override
	protected void onApply(Event target, float p) { target.setAlpha(1 - p); }
}
