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
	 * Sets the profile's "rated" flag if it is not set yet; the market page opens either way.
	 */
	@Override
	public void run() {
		BaseSprite profile = StoreManager.instance.getProfile();

		if ( !profile.isRated() ) {
			profile.setRated();
		}

		Browser.openUrl( "market://details?id=" + com.ezjoynetwork.cyrinia.GameApp.instance.getPackageName() );

	}
}
