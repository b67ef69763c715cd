/*
 * Hides the shop reached through PostShopRefreshTask; it runs on the update thread after the close
 * button is pressed.
 */
package app.screen;

class ShopRefreshTask implements Runnable {

	final PostShopRefreshTask owner;

	ShopRefreshTask(PostShopRefreshTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.owner.hide();
	}
}
