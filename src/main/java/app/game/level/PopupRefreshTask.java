/*
 * Shows the menu's popupLayer. MainMenuScreen.onCreate hands this task to ShopScreen.
 */
package app.game.level;

class PopupRefreshTask implements Runnable {

	final MainMenuScreen mainMenu;

	PopupRefreshTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	@Override
	public void run() {
		mainMenu.popupLayer.show();
	}
}
