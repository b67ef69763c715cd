/*
 * Lowers one shop row's item count by one, never below zero, and reprices that row at 50 per unit
 * for rows 0 and 1 and 100 for row 2. For example, row 2 at 3 drops to 2 and its price label shows
 * 200.
 */
package app.screen;

class DecreaseItemTask implements Runnable {

	final PostDecreaseItemTask owner;

	DecreaseItemTask(PostDecreaseItemTask task, int index) {
		owner = task;
		itemIndex = index;
	}

	private final int itemIndex;

	@Override
	public void run() {
		int count = owner.owner.itemCounts[this.itemIndex].getValue();
		if (count > 0) {
			owner.owner.itemCounts[this.itemIndex].setValue(--count);

			if (itemIndex != 2) {
				owner.owner.priceLabels[this.itemIndex]
						.setValue(count * 50);
			} else {
				owner.owner.priceLabels[this.itemIndex]
						.setValue(count * 100);
			}
		}
	}
}
