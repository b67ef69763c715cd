/*
 * Posted by ReturnToMenuTask. It calls returnToMenu on that task's level scene.
 */
package app.game.level;

class ReturnToMenuRunnable implements Runnable {

	final ReturnToMenuTask task;

	ReturnToMenuRunnable( ReturnToMenuTask task ) {
		this.task = task;
	}

	@Override
	public void run() {
		task.gameScene.returnToMenu();
	}
}
