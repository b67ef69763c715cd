package app.screen;

/**
	 Task run for the back key on the play screen.
*/
class ResumeGameTask implements Runnable {

	/**
	 * The instance this object belongs to.
	 */
	final PlayScreen owner;

	/**
	 * @param owner PlayScreen instance
	 */
	ResumeGameTask(PlayScreen owner) {
		this.owner = owner;
	}

	/**
	 * Hide the play screen.
	 */
	@Override
	public void run() {
		// hide() returns early when the panel is not shown, so repeated back presses do nothing
		// extra.
		owner.hide();
	}
}
