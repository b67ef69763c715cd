/*
 * Plays sound effect 2 on each event, whatever the source or event.
 */
package app.cyrinia.board;

import action.Listener;
import app.ads.SoundConfig;
import core.Source;
import entity.Event;

class SoundListener implements Listener<Event>{

	final Piece owner;
	
	SoundListener( Piece owner ){
		this.owner = owner;
	}
	
	@Override
	public void onEvent(Source source, Event event) {
		SoundConfig.INSTANCE.playEffect(2);
	}
}
