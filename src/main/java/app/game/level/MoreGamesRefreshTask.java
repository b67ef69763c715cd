package app.game.level;

class MoreGamesRefreshTask implements Runnable {

	final MainMenuScreen mainMenu;

	MoreGamesRefreshTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	/**
	 * The tap action of shopButton; it shows moreGamesLayer.
	 */
	@Override
	public void run() {
		mainMenu.moreGamesLayer.show();
	}
}
