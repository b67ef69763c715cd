/*
 * Hides the shop reached through PurchaseTask and PostPurchaseTask; it is queued after a purchase
 * the profile could afford.
 */
package app.screen;

class RefreshShopAfterPurchaseTask implements Runnable {

	final PurchaseTask owner;

	RefreshShopAfterPurchaseTask(PurchaseTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.owner.owner.hide();
	}
}
