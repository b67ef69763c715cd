/*
 * Hides the screen reached through MusicTask, then retries the level; the cast requires that
 * screen's game to be a LevelScreen.
 */
package app.screen;

import app.game.level.LevelScreen;

class RestartLevelTask implements Runnable {

	final MusicTask owner;

	RestartLevelTask(MusicTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.owner.hide();
		((LevelScreen) owner.owner.game).retryLevel();
	}
}
