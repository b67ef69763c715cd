package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
	 Task that refreshes the score label on the game thread.
*/
class RefreshTask implements Runnable {

	/**
	 * The instance the task belongs to.
	 */
	final PlayScreen owner;

	/**
	 * @param owner PlayScreen instance
	 */
	RefreshTask(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// This is the coin request's completion listener; the label update moves to the game
		// thread.
		GameApp.instance.runOnGameThread(new RefreshInnerTask(this));
	}
}
