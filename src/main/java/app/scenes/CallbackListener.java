/*
 * On each event, posts the owning SplashScreen's onFinished runnable to GameApp.engine, or does
 * nothing while it is null.
 */
package app.scenes;

import action.Listener;
import entity.Event;
import core.Source;
import com.ezjoynetwork.cyrinia.GameApp;

class CallbackListener implements Listener<Event> {
	final SplashScreen owner;
	
	CallbackListener(SplashScreen owner) {
		this.owner  = owner;
	}

	@Override
	public void onEvent(Source source, Event event) {
		if(owner.onFinished != null)
			GameApp.engine.post(owner.onFinished);
	}
}
