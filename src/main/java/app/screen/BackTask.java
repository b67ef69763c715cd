package app.screen;

/**
     Runnable invoked by the back button.
*/
class BackTask implements Runnable {

	/**
	 * The parent IntroScreen that owns the panels.
	 */
	final IntroScreen owner;

	/**
	 * @param owner IntroScreen instance
	 */
	BackTask(IntroScreen owner) {
		this.owner = owner;
	}

	/**
	 * Handle back button press on the intro screen.
	 * 
	 * Priority: shop panel > exit dialog > about overlay > dismiss screen.
	 */
	@Override
	public void run() {
		/* If shop panel is open, close it first */
		if (owner.shopPanel.isOpen()) {
			// Each back press closes at most one layer, checked in this order: shop, exit dialog,
			// about. Only the exit dialog may be null.
			owner.shopPanel.close();
			return;
		}
		/* If exit dialog is open, close it first */
		if (owner.exitDialog != null && owner.exitDialog.isOpen()) {
			owner.exitDialog.close();
			return;
		}
		/* If about overlay is open, close it first */
		if (owner.aboutOverlay.isOpen()) {
			owner.aboutOverlay.close();
			return;
		}
		/* Otherwise, dismiss this screen */
		owner.hide();
		// After dismissing, the game is notified and goes back, in the same order as HideTask.
		owner.game.notifyShown();
		owner.game.goBack();
	}
}
