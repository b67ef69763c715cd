package app.screen;

/**
     Runnable invoked by the back button.
*/
class BackTask implements Runnable {

	/**
	 * The parent ResultScreen that owns the shop panel.
	 */
	final ResultScreen owner;

	/**
	 * @param owner ResultScreen instance
	 */
	BackTask(ResultScreen owner) {
		this.owner = owner;
	}

	/**
	 * Handle back button press on the result screen.
	 * 
	 * Priority: shop panel > dismiss screen.
	 */
	@Override
	public void run() {
		/* If shop panel is open, close it first */
		if (owner.shopPanel.isShowing()) {
			// Each back press closes at most one layer: the shop, else this screen.
			owner.shopPanel.hide();
			return;
		}
		/* Otherwise, dismiss this screen */
		owner.hide();
		// After dismissing, the game is notified and goes back, in the same order as HideTask.
		owner.game.notifyShown();
		owner.game.goBack();
	}
}
