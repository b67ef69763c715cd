/*
 * Raises one shop row's item count by one, capped at 255, and reprices the row at 50 per unit for
 * rows 0 and 1 and 100 for row 2. For example, row 0 going from 254 to 255 shows 12750.
 */
package app.screen;

class IncreaseItemTask implements Runnable {

	final PostIncreaseItemTask owner;

	IncreaseItemTask(PostIncreaseItemTask task, int index) {
		owner = task;
		itemIndex = index;
	}

	private final int itemIndex;

	@Override
	public void run() {
		int count = owner.owner.itemCounts[this.itemIndex].getValue();
	
		if (count < 255) {
			owner.owner.itemCounts[this.itemIndex].setValue(++count);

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
