/*
 * Queues a RelayoutTask on the update thread; that task hides the options screen, then re-lays out
 * and refreshes its game.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class PostRelayoutTask implements Runnable {

	final OptionsScreen owner;

	PostRelayoutTask(OptionsScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		GameApp.instance.runOnUpdateThread(new RelayoutTask(this));
	}
}
