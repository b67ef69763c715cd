package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
	 Task that runs restartLevel() on the game thread.
*/
class ReplayTask implements Runnable {

	/**
	 * Allow the task to reference the parent.
	 */
	final PlayScreen owner;

	/**
	 * @param owner PlayScreen instance
	 */
	ReplayTask(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Like PauseTask, this defers restartLevel() to the game thread.
		GameApp.instance.runOnGameThread(new ReplayInnerTask(this));
	}
}
