/*
 * Play button callback on the stage select screen; posts a BonusActionTask to the handler.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class OpenBonusTask implements Runnable {
	OpenBonusTask(StageSelectScreen f) {

		this.screen = f;
	}
	public void run() {
		GameApp.handler.post(new BonusActionTask(this));
	}
	final StageSelectScreen screen;
}
