package app.screen;

class BackKeyTask2 implements Runnable {
	BackKeyTask2(MainMenuScreen f) {

		this.screen = f;
	}
	/**
	 * Back closes an open panel first; only with none open does it leave the menu.
	 */
	public void run() {
		if (this.screen.shopPanel.isShowing()) {
			this.screen.shopPanel.hide();
		} else {
			this.screen.hide();
			this.screen.game.restoreScreen();
			this.screen.game.refresh();
		}
	}

	final MainMenuScreen screen;
}
