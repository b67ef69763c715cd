package app.game.level;

import app.action.Browser;
import app.ads.StoreManager;
import app.profile.BaseSprite;

class OpenMoreGamesTask implements Runnable {

	final MainMenuScreen mainMenu;

	OpenMoreGamesTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	/**
	 * The tap action of shareButton. The "shared" flag is set first, then the market page opens
	 * with a title.
	 */
	@Override
	public void run() {
		BaseSprite profile = StoreManager.instance.getProfile();

		if ( !profile.isShared() ) {
			profile.setShared();
		}

		Browser.openUrlWithTitle( "Bird Blast",
			  "market://details?id=" + com.ezjoynetwork.cyrinia.GameApp.instance.getPackageName() );

	}
}
