package app.screen;

import app.ads.StoreManager;

/**
	 Task that starts a purchase for the selected index.
*/
class SelectLevelTask implements Runnable {

	/**
	 * The instance that owns this task.
	 */
	final PlayScreen owner;

	/**
	 * The purchase index.
	 */
	private final int index;

	/**
	 * @param owner PlayScreen instance
	 * @param index the purchase index
	 */
	SelectLevelTask(PlayScreen owner, int index) {

		this.owner = owner;
		this.index = index;
	}

	/**
	 Purchases coins for the index.
	*/
	@Override
	public void run() {
		// This runs on the UI thread through runOnUiThread. index is the level button index, 0 to
		// 5.
		StoreManager.instance.purchaseCoins(index);
	}
}
