package app.screen;

import app.game.level.LevelScreen;

class BonusActionTask implements Runnable {
	BonusActionTask(OpenBonusTask f) {

		this.task = f;
	}
	/**
	 * The screen is hidden before LevelScreen refreshes its pause panel.
	 */
	public void run() {
		this.task.screen.hide();

		LevelScreen.instance.refreshPausePanel();
	}
	final OpenBonusTask task;
}
