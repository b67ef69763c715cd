// Stand-in for the game engine: an action that does nothing for its duration.
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class DelayAction extends Source {
	public DelayAction(float duration) { super(duration); }

	public DelayAction(float duration, Listener listener) { super(duration, listener); }
}
