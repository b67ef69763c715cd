/*
 * This task does not return to the menu directly. It posts a ReturnToMenuRunnable through
 * GameApp.postRunnable, and that runnable calls returnToMenu.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class ReturnToMenuTask implements Runnable {

	final LevelScene gameScene;

	ReturnToMenuTask( LevelScene gameScene ) {
		this.gameScene = gameScene;
	}

	@Override
	public void run() {
		GameApp.instance.postRunnable( new ReturnToMenuRunnable( this ) );
	}

}
