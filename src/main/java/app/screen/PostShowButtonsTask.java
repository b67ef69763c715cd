/*
 * Queues ShowButtonsTask on the update thread; unless the shop panel is already showing, it takes
 * six controls off the options scene and shows the panel.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class PostShowButtonsTask implements Runnable {

	final OptionsScreen owner;

	PostShowButtonsTask(OptionsScreen optionsScreen) {
		owner = optionsScreen;
	}

	@Override
	public void run() {
		GameApp.instance.runOnUpdateThread(new ShowButtonsTask(this));
	}
}
