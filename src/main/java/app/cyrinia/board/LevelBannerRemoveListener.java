/*
 * On each event, adds the banner effect given at construction to the owning board's
 * effectsToRemove, ignoring the source and the event.
 */
package app.cyrinia.board;

import action.Listener;
import app.scenes.ExplosionEffect;
import core.Source;
import entity.Event;

class LevelBannerRemoveListener implements Listener<Event>{
	
	final GameBoard owner;
	private final ExplosionEffect banner;
	
	/**
	 * Both references are stored as passed, without null checks.
	 */
	LevelBannerRemoveListener( GameBoard owner , ExplosionEffect banner){
		this.owner = owner;
		this.banner = banner;
	}
	
	@Override
	public void onEvent(Source source, Event event) {
		// Only queues the effect in effectsToRemove; nothing is removed here.
		owner.effectsToRemove.add(this.banner);
	}

}
