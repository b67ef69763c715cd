package app.screen;

class SoundInnerTask implements Runnable {
	/**
	 * The instance that owns this task.
	 */
	final SoundTask owner;

	/**
	 * @param owner SoundTask instance
	 */
	SoundInnerTask(SoundTask owner) {
		this.owner = owner;
	}

	/**
	 * Hide the screen.
	 */
	@Override
	public void run() {
		// This hides the options screen. It does nothing if the screen is not shown.
		owner.owner.hide();
	}
}
