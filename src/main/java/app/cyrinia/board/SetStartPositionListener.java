/*
 * When its action finishes, moves the event item to the board's loadX and loadY coordinates.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;

class SetStartPositionListener implements Listener<Event> {
	final GameBoard owner;

	SetStartPositionListener(GameBoard owner) {
		this.owner = owner;
	}

	public void onFinished(Source modifier, Event item) {
		item.setPosition(owner.loadX,owner.loadY);
	}

}
