package app.screen;

import action.Listener;
import entity.Event;
import core.Source;

/**
	 Callback that does nothing on completion.
*/
class EmptyCallback implements Listener<Event> {

	/**
	 * Allow the callback to reference the parent.
	 */
	final ResultScreen owner;

	/**
	 * @param owner ResultScreen instance
	 */
	EmptyCallback(ResultScreen owner) {
		// Only the screen is stored. onComplete has no body, so a sequence using this callback
		// ends with no side effect.
		this.owner = owner;
	}

	/**
	 * Called when the animation completes.
	 *
	 * @param stream the animation source
	 * @param e      the completion event
	 */
	@Override
	public void onComplete(Source stream, Event e) {
	}
}
