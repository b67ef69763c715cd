package app.screen;

import modifier.BounceAction;
import action.Listener;
import entity.Event;
import core.Source;

/**
	     Callback that runs a bounce action on the footer.
	*/
class PanelCallback implements Listener<Event> {

	/**
	 * The parent that creates the callback.
	 */
	final ShowPanelInnerTask owner;

	/**
	 * @param owner ShowPanelInnerTask instance
	 */
	PanelCallback(ShowPanelInnerTask owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Source stream, Event e) {
		// When the sequence fires this callback, a separate bounce starts on the footer.
		owner.owner.owner.footer.runAction(new BounceAction(0.5f));
	}
}
