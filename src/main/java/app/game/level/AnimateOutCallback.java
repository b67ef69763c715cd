/*
 * Final step of the title slide-out. When the Drift completes, it posts an ExitGameTask through
 * GameApp.postRunnable, and that task takes the level scene back to the menu.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import entity.Event;
import action.Listener;
import core.Source;

class AnimateOutCallback implements Listener {

	final AnimateOutTask task;

	AnimateOutCallback( AnimateOutTask task ) {
		this.task = task;
	}

	public void onComplete( Source source, Event event ) {
		GameApp.instance.postRunnable( new ExitGameTask( this ) );
	}

	@Override
	public void onComplete( Source source, Object event ) {
		this.onComplete( source, (Event) event );
	}
}
