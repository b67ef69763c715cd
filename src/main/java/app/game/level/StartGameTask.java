package app.game.level;

class StartGameTask implements Runnable {

	final MainMenuScreen mainMenu;

	StartGameTask( final MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	/**
	 * The tap action of startButton; it starts the menu's LevelScene.
	 */
	@Override
	public void run() {
		mainMenu.gameScene.start();
	}
}
