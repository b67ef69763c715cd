package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;
import com.mobclick.android.MobclickAgent;

import app.core.Market;
import app.core.PosterInfo;

class OpenPosterLinkTask implements Runnable {

	final PosterButton button;
	private final PosterInfo poster;

	OpenPosterLinkTask( final PosterButton button, PosterInfo posterInfo ) {
		this.poster = posterInfo;
		this.button = button;
	}

	/**
	 * Starts the menu before leaving for the link. With a market available, the work moves to the
	 * UI thread; otherwise the link opens directly and "website_" plus the site name goes to
	 * the analytics event.
	 */
	@Override
	public void run() {
		// start the main menu scene
		button.splash.mainMenu.start();

		if ( Market.isAvailable() ) {
			// need to use UI thread
			GameApp.instance.runOnUiThread( new OpenPosterMarketTask( this, poster ) );
		} else {
			final String activity =
				  SplashScreen.extractSiteName( poster.url );

			Market.instance.openLink( poster.url, GameApp.instance, activity );
			MobclickAgent.onEvent( GameApp.instance, "poster_logo", "website_" + activity );
		}
	}
}
