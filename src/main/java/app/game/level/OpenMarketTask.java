package app.game.level;

import app.action.Browser;
import app.ads.StoreManager;
import app.profile.BaseSprite;

class OpenMarketTask implements Runnable {

	final MainMenuScreen mainMenu;

	OpenMarketTask( final MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	/**
	 * Loading starts when the controller isn't ready, but the market page opens either way without
	 * waiting.
	 */
	@Override
	public void run() {
		BaseSprite profile = StoreManager.instance.getProfile();

		if ( !profile.isReady() ) {
			profile.load();
		}

		Browser.openUrl( "market://details?id=" + com.ezjoynetwork.cyrinia.GameApp.instance.getPackageName() );

	}
}
