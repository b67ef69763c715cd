package app.screen;

import action.Listener;
import entity.Event;
import core.Source;

/**
	 Callback that pops in the stars and fades in the score rows.
*/
class ThirdCallback implements Listener<Event> {

	/**
	 * Allow the callback to reference the parent.
	 */
	final SecondCallback owner;

	/**
	 * @param owner SecondCallback instance
	 */
	ThirdCallback(SecondCallback owner) {
		this.owner = owner;
	} /**
	 *
	 * @param	stream    	The animation this callback belongs to.
	 * @param	e       	The event being dispatched.
	 */
	@Override
	public void onComplete(Source stream, Event e) {
		// This is the last link of the chain; owner.owner.owner is the ResultScreen. The stars
		// pop in, then the score rows fade in.
		owner.owner.owner.popInStars();
		owner.owner.owner.fadeInScores();
	}
}
