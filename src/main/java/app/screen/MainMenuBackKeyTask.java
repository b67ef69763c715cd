/*
 * Back-key action for the main menu: closes the shop panel if it is open, otherwise hides the menu
 * and asks the game to restore its screen and refresh.
 */
package app.screen;

class MainMenuBackKeyTask implements Runnable {
	MainMenuBackKeyTask(MainMenuScreen screen) {

		this.screen = screen;
	}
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
