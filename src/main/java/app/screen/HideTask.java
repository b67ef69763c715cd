package app.screen;

/**
    Task that hides the referenced screen and notifies the game.
*/
class HideTask implements Runnable {

	/**
	 * The reference to the screen.
	 */
	final ScreenRef owner;

	/**
	 * @param owner the owner
	 */
	HideTask(ScreenRef owner) {
		this.owner = owner;
	}

	/**
	 * hide() runs first, so its notifyHidden() comes before the notifyShown() and goBack() below.
	 */
	@Override
	public void run() {
		/* Hide this screen */
		owner.screen.hide();

		/* Notify game and go back */
		owner.screen.game.notifyShown();
		owner.screen.game.goBack();
	}
}
