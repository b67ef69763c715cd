package app.screen;

import action.DelayAction;
import action.FadeAction;
import action.Listener;
import action.Sequence;
import entity.Event;
import core.Source;

/**
	 Callback that fades in the shop and quit buttons.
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

	   	// The shop and quit buttons use the same 0.3 delay and 0.2 fade. Only the shop
	   	// sequence carries ThirdCallback.
	   	owner.owner.shopButton.runAction(new Sequence(new ThirdCallback(this),
							      	 new DelayAction(0.3f), new FadeAction(0.2f)));
      	owner.owner.quitButton.runAction(new Sequence(new DelayAction(0.3f),
							   		 new FadeAction(0.2f)));
	} }
