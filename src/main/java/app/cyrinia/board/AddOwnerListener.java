/*
 * On any event, adds the board's flashEffect to its effectsToRemove list; the field is read when
 * the event fires, not at construction.
 */
package app.cyrinia.board;

import action.Listener;
import core.Source;
import entity.Event;

class AddOwnerListener implements Listener<Event>{

	final GameBoard owner;

	AddOwnerListener( GameBoard owner){
		this.owner = owner;
	}
	
	@Override
	public void onEvent(Source source, Event event) {
		owner.effectsToRemove.add(owner.flashEffect);
	}

}
