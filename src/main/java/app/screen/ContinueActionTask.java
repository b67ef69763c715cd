/*
 * Hides the main menu, then casts its game to LevelScreen and retries the level; posted by
 * ContinueButtonTask.
 */
package app.screen;

import app.game.level.LevelScreen;

class ContinueActionTask implements Runnable {
	ContinueActionTask(ContinueButtonTask f) {

		this.task = f;
	}
	public void run() {
		this.task.screen.hide();

		((LevelScreen) this.task.screen.game).retryLevel();
	}
	final ContinueButtonTask task;
}
