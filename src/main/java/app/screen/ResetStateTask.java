/*
 * Pause button callback on the stage select screen; posts a DeferredUpdateTask that hides it.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class ResetStateTask implements Runnable {
	ResetStateTask(StageSelectScreen f) {

		this.screen = f;
	}
	public void run() {
		GameApp.handler.post(new DeferredUpdateTask(this));
	}
	final StageSelectScreen screen;
}
