package app.screen;

/**
 * Inner task that hides the play screen.
 */
class MenuInnerTask implements Runnable {

	/**
	 * The parent task owner.
	 */
	final MenuTask owner;

	/**
	 * @param owner MenuTask instance
	 */
	MenuInnerTask(MenuTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// This hides the panel on the game thread. It does nothing if the panel is not shown.
		owner.owner.hide();
	}
}
