/*
 * Shows the menu's popupLayer. MainMenuScreen gives this task to optionsButton as its tap action.
 */
package app.game.level;

class RatePopupRefreshTask implements Runnable {

	final MainMenuScreen mainMenu;

	RatePopupRefreshTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	@Override
	public void run() {
		mainMenu.popupLayer.show();
	}
}
