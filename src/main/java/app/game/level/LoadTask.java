/*
 * Posted by SplashScreen.startLoading. It loads textures from texes/ and sounds from sounds/,
 * tells GameApp the resources are loaded, and prepares and activates the main menu. It logs into
 * the store server when a network is up, then either shows the next NORMAL poster or starts the
 * menu.
 */
package app.game.level;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.core.Filter;
import app.core.Mode;
import app.core.PosterInfo;

/**
 * Loads the in-Game resources, then shows a poster or starts the main menu
 */
class LoadTask implements Runnable {

	final SplashScreen splash;

	LoadTask( SplashScreen splash ) {
		this.splash = splash;
	}

	@Override
	public void run() {
		// load textures and sounds
		TextureConfig.INSTANCE.load( GameApp.instance, splash.engine.getTextureManager(),
			  "texes/" );
		SoundConfig.INSTANCE.load( GameApp.instance, splash.engine,
			  TextureConfig.INSTANCE, "sounds/" );
		GameApp.instance.onResourcesLoaded();

		// start main scene
		splash.mainMenu.prepare();
		splash.mainMenu.activate();

		final ConnectivityManager connectivityManager = (ConnectivityManager)
			  GameApp.instance.getSystemService( Context.CONNECTIVITY_SERVICE );

		// The device counts as connected only when the service exists and reports an active
		// network that is available. A null at any step means offline, and the server login is
		// skipped.
		boolean connected = connectivityManager != null
			  && connectivityManager.getActiveNetworkInfo() != null && connectivityManager
			  .getActiveNetworkInfo().isAvailable();

		if ( connected ) {
			StoreManager.instance.loginToServer( GameApp.instance );
		}

		PosterInfo posterInfo = Mode.NORMAL.nextPoster();

		posterInfo.prepare();

		if ( posterInfo.image != null && posterInfo.kind != 18 &&
			  !Filter.isBlocked( posterInfo.key ) ) {

			splash.addPoster( posterInfo );
		} else {
			splash.mainMenu.start();
		}
	}
}
