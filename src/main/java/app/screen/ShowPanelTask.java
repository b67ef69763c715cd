package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
 * Swaps the panel buttons and shows the footer, on the game thread.
 */
class ShowPanelTask implements Runnable {

	/**
	 * The instance the task belongs to.
	 */
	final PlayScreen owner;

	/**
	 * @param owner PlayScreen instance
	 */
	ShowPanelTask(PlayScreen owner) {
		this.owner = owner;
	} /**
			Runs the task.
			*/
	@Override
	public void run() {
		// This runs as the purchase completion listener. The panel changes are posted to the game
		// thread.
		GameApp.instance.runOnGameThread(new ShowPanelInnerTask(this));
	}
}
