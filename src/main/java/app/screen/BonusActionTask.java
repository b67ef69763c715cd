package app.screen;

import app.game.level.LevelScreen;

class BonusActionTask implements Runnable {
	BonusActionTask(OpenBonusTask f) {

		this.task = f;
	}
	/**
	 * The screen is hidden before LevelScreen shows its shop panel.
	 */
	public void run() {
		this.task.screen.hide();

		LevelScreen.instance.showShopPanel();
	}
	final OpenBonusTask task;
}
