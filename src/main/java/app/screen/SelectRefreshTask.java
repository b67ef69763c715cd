/*
 * Start button callback that posts a UseHintRunnable to the app handler rather than acting
 * directly.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class SelectRefreshTask implements Runnable {
	final StageSelectScreen screen;

	SelectRefreshTask(StageSelectScreen screen) {
		this.screen = screen;
	}
	public void run() {
		GameApp.handler.post(new UseHintRunnable(this));
	}
}
