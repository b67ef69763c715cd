package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;
import com.mobclick.android.MobclickAgent;

import app.core.PosterInfo;

class OpenPosterMarketTask implements Runnable {

	final OpenPosterLinkTask task;
	private final PosterInfo poster;

	OpenPosterMarketTask( OpenPosterLinkTask task, PosterInfo posterInfo ) {
		this.task = task;
		this.poster = posterInfo;
	}

	/**
	 * The suffix after the last '.' (the whole URL when there is none) goes to the analytics
	 * event with "market_".
	 */
	@Override
	public void run() {
		SplashScreen.showToast( poster.url );

		final String activity =
			  poster.url.substring( poster.url.lastIndexOf( '.' ) + 1 );
		MobclickAgent.onEvent( GameApp.instance, "poster_logo", "market_" + activity );
	}
}
