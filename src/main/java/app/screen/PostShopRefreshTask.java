/*
 * Close-button handler of the shop: it queues ShopRefreshTask, which hides the shop, on the update
 * thread.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class PostShopRefreshTask implements Runnable {

	final ShopScreen owner;

	PostShopRefreshTask(ShopScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		GameApp.instance.runOnUpdateThread(
				new ShopRefreshTask(this));
	}
}
