/*
 * Posted by AnimateOutCallback. It follows callback.task to the level scene and calls
 * returnToMenu.
 */
package app.game.level;

class ExitGameTask implements Runnable {

	final AnimateOutCallback callback;

	ExitGameTask( AnimateOutCallback callback ) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.task.gameScene.returnToMenu();
	}
}
