/*
 * On its event, passes a FadeTask to GameApp.engine.post; ExplodeTask hands this listener to its
 * Parallel action.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class FadeListener implements Listener<Event> {

    final ExplodeTask owner;
    
    FadeListener( ExplodeTask owner ){
    	this.owner = owner;
    }
	@Override
	public void onEvent(Source source, Event event) {	
		GameApp.engine.post(new FadeTask(this));
		
	}

}
