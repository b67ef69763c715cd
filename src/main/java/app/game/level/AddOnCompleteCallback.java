/*
 * When the action it listens to finishes, this listener queues the target layer on the level
 * scene's spritesToRemove list and then runs the optional onDone callback. The Object overload
 * casts the event and delegates to the Event overload.
 */
package app.game.level;

import entity.Event;
import action.Listener;
import core.Source;
import sprite.BackgroundLayer;

class AddOnCompleteCallback implements Listener {

	final LevelScene gameScene;
	private final BackgroundLayer target;
	private final Runnable onDone;

	AddOnCompleteCallback( LevelScene gameScene, BackgroundLayer target,
								  Runnable onDone ) {
		this.gameScene = gameScene;
		this.target = target;
		this.onDone = onDone;
	}

	public void onComplete( Source source, Event event ) {
		gameScene.spritesToRemove.add( target );

		if ( onDone != null ) {
			onDone.run();
		}
	}

	@Override
	public void onComplete( Source source, Object event ) {
		this.onComplete( source, (Event) event );
	}
}
