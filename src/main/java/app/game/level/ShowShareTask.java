package app.game.level;

class ShowShareTask implements Runnable {

	final MainMenuScreen mainMenu;

	ShowShareTask( final MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	/**
	 * The tap action of moreGamesButton; it opens the share scene with the menu passed in.
	 */
	@Override
	public void run() {
		mainMenu.shareScene.open( mainMenu );
	}
}
