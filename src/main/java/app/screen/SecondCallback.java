package app.screen;

import action.DelayAction;
import action.FadeAction;
import action.Listener;
import action.Sequence;
import entity.Event;
import core.Source;

/**
	 Callback that fades in the center and footer buttons.
*/
class SecondCallback implements Listener<Event> {

	/**
	 * Allow the callback to reference the parent.
	 */
	final IntroCallback owner;

	/**
	 * @param owner IntroCallback instance
	 */
	SecondCallback(IntroCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Source stream, Event e) {

	   	// The center and footer buttons use the same 0.3 delay and 0.2 fade. Only the center
	   	// sequence carries ThirdCallback.
	   	owner.owner.centerButton.runAction(new Sequence(new ThirdCallback(this),
							      	 new DelayAction(0.3f), new FadeAction(0.2f)));
      	owner.owner.footerButton.runAction(new Sequence(new DelayAction(0.3f),
							   		 new FadeAction(0.2f)));
	} }
