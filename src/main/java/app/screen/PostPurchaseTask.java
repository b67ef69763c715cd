/*
 * Purchase-button handler that sends PurchaseTask to the UI thread, where that task shows its
 * Toast.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class PostPurchaseTask implements Runnable {

	final ShopScreen owner;

	PostPurchaseTask(ShopScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		(GameApp.instance).runOnUiThread(new PurchaseTask(this));
	}
}
