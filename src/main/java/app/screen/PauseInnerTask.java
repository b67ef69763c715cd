package app.screen;

/**
 * Inner task that hides the play screen.
 */
class PauseInnerTask implements Runnable {

	/**
	 * The parent task owner.
	 */
	final PauseTask owner;

	/**
	 * @param owner PauseTask instance
	 */
	PauseInnerTask(PauseTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// This hides the panel on the game thread. It does nothing if the panel is not shown.
		owner.owner.hide();
	}
}
