package app.screen;

/**
 * Inner task that calls restartLevel().
 */
class ReplayInnerTask implements Runnable {

	/**
	 * The parent task owner.
	 */
	final ReplayTask owner;

	/**
	 * @param owner ReplayTask instance
	 */
	ReplayInnerTask(ReplayTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// This sets the refresh listener, then requests coins.
		owner.owner.restartLevel();
	}
}
