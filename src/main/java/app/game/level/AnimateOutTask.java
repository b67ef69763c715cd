/*
 * Slides the level scene's title layer out. It clears the layer's existing actions first so that
 * only the new Drift moves it, and AnimateOutCallback fires when the Drift ends.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import action.Drift;

class AnimateOutTask implements Runnable {

	final LevelScene gameScene;

	AnimateOutTask( LevelScene gameScene ) {
		this.gameScene = gameScene;
	}

	@Override
	public void run() {
		gameScene.titleLayer.clearActions();

		gameScene.titleLayer.addAction( new Drift( 0.4f, 10.0f * GameApp.scale,
			  -1.0f * gameScene.titleLayer.getHeight(),
			  new AnimateOutCallback( this ) ) );
	}
}
