package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
	 Task that hides the play screen on the game thread.
*/
class PauseTask implements Runnable {

	/**
	 * The parent task owner.
	 */
	final PlayScreen owner;

	/**
	 * @param owner PlayScreen instance
	 */
	PauseTask(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The click handler only posts; the hide itself runs on the game thread.
		GameApp.instance.runOnGameThread(new PauseInnerTask(this));
	}
}
