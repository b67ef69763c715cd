/*
 * A LevelButton whose tap first calls finishPendingFling on the level scene and then passes the
 * tap to LevelButton. This settles the fling state before the button's action runs.
 */
package app.game.level;

import app.game.ui.LevelButton;
import input.TouchEvent;
import texture.Texture;

class GuardedLevelButton extends LevelButton {

	final LevelScene gameScene;

	GuardedLevelButton( LevelScene gameScene, float x, float y,
							   Texture texture,
							   int type, boolean keepState,
							   Runnable onTap ) {
		super( x, y, texture, type, keepState, onTap );
		this.gameScene = gameScene;
	}

	@Override
	public boolean onTap( TouchEvent pointer, float localX, float localY ) {
		gameScene.finishPendingFling();
		return super.onTap( pointer, localX, localY );
	}
}
