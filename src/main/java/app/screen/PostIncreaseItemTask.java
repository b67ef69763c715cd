/*
 * Handler for a shop row's plus button: it hands an IncreaseItemTask for the same row index to the
 * update thread, so the counts change there and not on the calling thread.
 */
package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class PostIncreaseItemTask implements Runnable {

	final ShopScreen owner;

	PostIncreaseItemTask(ShopScreen screen, int index) {
		owner = screen;
		itemIndex = index;
	}

	private final int itemIndex;

	@Override
	public void run() {
		(GameApp.instance).runOnUpdateThread(new IncreaseItemTask(
				this, itemIndex));
	}
}
