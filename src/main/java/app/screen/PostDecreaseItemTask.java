/*
 * Handler for a shop row's minus button: it hands a DecreaseItemTask for the same row index to the
 * update thread, so the counts change there and not on the calling thread.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class PostDecreaseItemTask implements Runnable {

	final ShopScreen owner;

	PostDecreaseItemTask(ShopScreen screen, int index) {
		owner = screen;
		itemIndex = index;
	}

	private final int itemIndex;

	@Override
	public void run() {
		(GameApp.instance).runOnUpdateThread(new DecreaseItemTask(
				this, itemIndex));
	}
}
