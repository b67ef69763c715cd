/*
 * Event listener that, on any event, adds the ExplosionEffect given at construction to the owning
 * GameBoard's effectsToRemove list, whatever the source or event.
 */
package app.cyrinia.board;

import action.Listener;
import app.scenes.ExplosionEffect;
import core.Source;
import entity.Event;

class AddHandlerListener implements Listener<Event>{

	final GameBoard owner;
	private final ExplosionEffect handler;
	
	AddHandlerListener( GameBoard owner , ExplosionEffect event){
		this.owner = owner;
		this.handler = event;
	}
	
	@Override
	public void onEvent(Source source, Event event) {
		owner.effectsToRemove.add(this.handler);
	}

}
