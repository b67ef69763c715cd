/*
 * Once its action finishes, applies the board's scrollSpeed through setSpeed, but only while the
 * board's phase is 1; otherwise nothing happens.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;

class ShowOnModeAltListener implements Listener<Event> {
	final GameBoard owner;

	ShowOnModeAltListener(GameBoard board) {
		this.owner = board;
	}

	public void onFinished(Source modifier, Event item) {
        if (owner.phase == 1) {
            owner.setSpeed(owner.scrollSpeed);
        }
	}

}
