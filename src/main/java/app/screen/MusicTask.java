package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
	 Task for the reset button; runs its work on the game thread.
*/
class MusicTask implements Runnable {

	/**
	 * The instance that owns this task.
	 */
	final OptionsScreen owner;

	/**
	 * @param owner OptionsScreen instance
	 */
	MusicTask(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// This is the reset button's handler; RestartLevelTask runs on the game thread.
		GameApp.instance.runOnGameThread(new RestartLevelTask(this));

	}
}
