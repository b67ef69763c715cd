package app.screen;

import app.game.level.LevelScreen;

/**
     Task that re-shows the level's rank panel, if there is one.
*/
class ResumeTask implements Runnable {

	/**
	 * The instance reference to the ResultScreen.
	 */
	final ResultScreen owner;

	/**
	 * @param owner ResultScreen instance
	 */
	ResumeTask(ResultScreen owner) {
		this.owner = owner;
	}

	/**
	 * Re-show the rank panel.
	 */
	@Override
	public void run() {
		// The level may have no rank panel. markHidden() makes the panel's next hide only restore
		// the saved scene, without notifying the game.
		PlayScreen panel = LevelScreen.instance.getRankPanel();
		if (panel != null) {
			panel.markHidden();
			panel.show();
		}
	}
}
