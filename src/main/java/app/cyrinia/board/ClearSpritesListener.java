/*
 * When its action finishes, this listener clears every entry from the board's activeEffects list.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;

class ClearSpritesListener implements Listener<Event> {
	final GameBoard owner;

	ClearSpritesListener(GameBoard board) {
		this.owner = board;
	}

	public void onFinished(Source modifier, Event item) {
		owner.activeEffects.clear();
	}

}
