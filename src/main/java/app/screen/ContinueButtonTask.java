/*
 * Continue button callback that defers its work by posting a ContinueActionTask to the app
 * handler.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class ContinueButtonTask implements Runnable {
	ContinueButtonTask(MainMenuScreen f) {

		this.screen = f;
	}
	public void run() {
		GameApp.handler.post(new ContinueActionTask(this));
	}
	final MainMenuScreen screen;
}
