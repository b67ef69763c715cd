/*
 * Hides the stage select screen, then, if selectedSlot is 0 to 2 and the profile holds at least
 * one item there, saves the count minus one and has the board load that slot's special shooter.
 */
package app.screen;

import app.ads.StoreManager;
import app.profile.BaseSprite;

class UseHintRunnable implements Runnable {
	UseHintRunnable(SelectRefreshTask f) {

		this.task = f;
	}
	public void run() {
		this.task.screen.hide();

		if (this.task.screen.selectedSlot >= 0 && this.task.screen.selectedSlot <= 2) {
			BaseSprite inventory = StoreManager.instance.getProfile();

			int count = inventory.getItemCount(this.task.screen.selectedSlot);

			if (count > 0) {
				// The count is lowered before the board is told which slot was chosen.
				inventory.setItemCount(this.task.screen.selectedSlot, --count);
				this.task.screen.board.loadSpecialShooter(this.task.screen.selectedSlot);
			}
		}
	}
	final SelectRefreshTask task;
}
