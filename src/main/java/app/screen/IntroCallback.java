package app.screen;

import action.DelayAction;
import action.FadeAction;
import action.Listener;
import action.Sequence;
import entity.Event;
import core.Source;

/**
	 Callback that removes the passed title and fades in the retry and next buttons.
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

		// The passed title is removed when the intro animation completes.
		owner.layer.remove(owner.passedTitle);

		/* Fade in the retry and next buttons after a delay */
		owner.retryButton.runAction(new Sequence(new SecondCallback(this),
												new DelayAction(0.3f), new FadeAction(0.2f)));
		// Both buttons wait 0.3 and then fade over 0.2. Only the retry button's sequence carries
		// SecondCallback, so the chain advances once.
		owner.nextButton.runAction(new Sequence(new DelayAction(0.3f),
							   		 new FadeAction(0.2f)));
	}
}
