package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
	 Task that hides the play screen on the game thread.
*/
class MenuTask implements Runnable {

	/**
	 * Allow the task to reference the parent.
	 */
	final PlayScreen owner;

	/**
	 * @param owner PlayScreen instance
	 */
	MenuTask(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Same pattern as PauseTask; the menu button also just hides the panel.
		GameApp.instance.runOnGameThread(new MenuInnerTask(this));
	}
}
