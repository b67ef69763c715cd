/*
 * Hides the shop screen; it is queued on the update thread when BACK is pressed there.
 */
package app.screen;

class ReturnToShopTask implements Runnable {

	final ShopScreen owner;

	ReturnToShopTask(ShopScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		owner.hide();
	}
}
