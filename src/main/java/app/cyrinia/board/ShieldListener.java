/*
 * Listener given to the ShieldBall's activation TintTo; on its event, passes a ShieldTask to
 * GameApp.engine.post.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class ShieldListener implements Listener<Event> {
	
	final ShieldBall owner;
	
	ShieldListener(ShieldBall owner )
	{
		this.owner = owner;
	}
	@Override
	public void onEvent(Source source, Event event) {
		 GameApp.engine.post(new ShieldTask(this));
	}
}
