package app.screen;

import action.DelayAction;
import action.FadeAction;
import action.Listener;
import action.Sequence;
import entity.Event;
import core.Source;

/**
	 Callback that removes the logo and fades in the left and right buttons.
*/
class IntroCallback implements Listener<Event> {

	/**
	 * Allow the callback to reference the parent i.e. the ResultScreen instance.
	 */
	final ResultScreen owner;

	/**
	 * @param owner ResultScreen instance
	 */
	IntroCallback(ResultScreen owner) {
		this.owner = owner;
	} /**
			 *
			 * @param	stream    	The animation this callback belongs to.
			 * @param	e       	The event being dispatched.
	 */
	@Override
	public void onComplete(Source stream, Event e) {

		// The logo is removed when the intro animation completes.
		owner.layer.remove(owner.logo);

		/* Fade in the left and right buttons after a delay */
		owner.leftButton.runAction(new Sequence(new SecondCallback(this),
												new DelayAction(0.3f), new FadeAction(0.2f)));
		// Both buttons wait 0.3 and then fade over 0.2. Only the left button's sequence carries
		// SecondCallback, so the chain advances once.
		owner.rightButton.runAction(new Sequence(new DelayAction(0.3f),
							   		 new FadeAction(0.2f)));
	}
}
