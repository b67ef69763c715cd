/*
 * Plays the shop's notice with the shop's onClose action; PurchaseTask queues this when the
 * profile has fewer coins than the three prices add up to.
 */
package app.screen;

class ShowNotEnoughCoinsTask implements Runnable {

	final PurchaseTask owner;

	ShowNotEnoughCoinsTask(PurchaseTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.owner.owner.animateMessage((owner.owner.owner.noticeSprite),
				(owner.owner.owner.onClose));
	}
}
