/*
 * On any event, calls collapse on the target piece with the list captured at construction; the
 * list is held by reference, so later changes to it are seen.
 */
package app.cyrinia.board;

import action.Listener;
import core.Source;
import entity.Event;

import java.util.List;

class ForwardListListener implements Listener<Event> {
   
	final GameBoard owner;
	private final Piece target;
	private final List items;
	
	ForwardListListener(GameBoard owner , Piece target, List items){
		this.owner = owner;
		this.target = target;
		this.items = items;
	}

	@Override
	public void onEvent(Source source, Event event) {
		target.collapse(items);
	}
}
