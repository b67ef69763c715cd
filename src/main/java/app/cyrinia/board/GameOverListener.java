/*
 * On its event, passes a GameOverTask to GameApp.engine.post for the piece it was built with.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class GameOverListener implements Listener<Event> {

	final Piece owner;
	
	GameOverListener( Piece owner ){
		this.owner = owner;
	}
	
	@Override
	public void onEvent(Source source, Event event) {
		GameApp.engine.post( new GameOverTask(this) );
	}
}
