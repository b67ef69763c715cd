package app.game.level;

import app.action.Browser;
import app.ads.StoreManager;
import app.advert.AdController;

class OpenMoreGamesTask implements Runnable {

	final MainMenuScreen mainMenu;

	OpenMoreGamesTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	/**
	 * The tap action of rateButton. The ad controller step runs first, then the market page opens
	 * with a title.
	 */
	@Override
	public void run() {
		AdController adController = StoreManager.instance.getAdController();

		if ( !adController.isLoaded() ) {
			adController.show();
		}

		Browser.openUrlWithTitle( "Bird Blast",
			  "market://details?id=com.example.arcadegame" );

	}
}
