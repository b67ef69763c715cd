/*
 * Listener given to a BombBall's activation TintTo; on its event, passes a BombTask to
 * GameApp.engine.post instead of removing the ball itself.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class BombListener implements Listener<Event> {
	
	final BombBall owner;
	
	BombListener(BombBall owner )
	{
		this.owner = owner;
	}
	@Override
	public void onEvent(Source source, Event event) {
		 GameApp.engine.post(new BombTask(this));
	}
}
