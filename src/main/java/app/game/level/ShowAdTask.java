/*
 * MenuTimerScene runs this on the UI thread. It shows the interstitial only when StoreManager
 * reports that an ad is loaded.
 */
package app.game.level;

import app.ads.StoreManager;

class ShowAdTask implements Runnable {

	final MenuTimerScene timerScene;

	ShowAdTask( MenuTimerScene timerScene ) {
		this.timerScene = timerScene;
	}

	@Override
	public void run() {
		if ( StoreManager.instance.isAdLoaded() ) {
			StoreManager.instance.showAdmobInterstitial();
		}
	}
}
