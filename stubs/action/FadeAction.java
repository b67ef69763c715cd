// Stand-in for the game engine: fade in (alpha 0 to 1).
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class FadeAction extends Source {
	public FadeAction(float duration) { super(duration); }

	public FadeAction(float duration, Listener listener) { super(duration, listener); }

	@Override
	protected void onApply(Event target, float p) { target.setAlpha(p); }
}
