/*
 * Fetches the rank panel from LevelScreen.instance and, only when it is non-null, marks it hidden
 * and then shows it.
 */
package app.screen;

import app.game.level.LevelScreen;

class LeaderboardTask implements Runnable {
	LeaderboardTask(MainMenuScreen f) {

		this.screen = f;
	}
	public void run() {
		PlayScreen ranking = LevelScreen.instance.getRankPanel();

		if (ranking != null) {
			ranking.markHidden();
			ranking.show();
		}
	}
	final MainMenuScreen screen;
}
