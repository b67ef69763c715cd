/*
 * New-game button callback that posts a NewGameActionTask to the app handler.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class NewGameButtonTask implements Runnable {
	NewGameButtonTask(MainMenuScreen f) {

		this.screen = f;
	}
	public void run() {
		GameApp.handler.post(new NewGameActionTask(this));
	}
	final MainMenuScreen screen;
}
