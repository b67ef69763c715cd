/*
 * Options button callback that posts an OptionsActionTask to the app handler instead of running
 * inline.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class OptionsButtonTask implements Runnable {
	OptionsButtonTask(MainMenuScreen f) {

		this.screen = f;
	}
	public void run() {
		GameApp.handler.post(new OptionsActionTask(this));
	}
	final MainMenuScreen screen;
}
