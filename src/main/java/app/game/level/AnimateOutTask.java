package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import engine.modifier.Drift;

class AnimateOutTask implements Runnable {

	final LevelScene gameScene;

	AnimateOutTask( LevelScene gameScene ) {
		this.gameScene = gameScene;
	}

	/**
	 * Clears earlier actions so they don't run alongside the exit drift; completion of the drift
	 * leads back to the menu.
	 */
	@Override
	public void run() {
		gameScene.scoreSprite.clearActions();

		gameScene.scoreSprite.addAction( new Drift( 0.4f, 10.0f * GameApp.scale,
			  -1.0f * gameScene.scoreSprite.getHeight(),
			  new AnimateOutCallback( this ) ) );
	}
}
