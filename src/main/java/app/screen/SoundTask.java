package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
 * This is the back button's task in the options screen; it posts the hide to the game thread.
 */
class SoundTask implements Runnable {

	/**
	 * The instance that owns this task.
	 */
	final OptionsScreen owner;

	/**
	 * @param owner OptionsScreen instance
	 */
	SoundTask(OptionsScreen owner) {
		this.owner = owner;
	}

	/**
			Hides the options screen on the game thread.
	*/
	@Override
	public void run() {
		GameApp.instance.runOnGameThread(new SoundInnerTask(this));
	}
}
