package app.screen;

import app.profile.BaseSprite;
import app.ads.StoreManager;

/**
 * Re-reads the score into the score label.
 */
class RefreshInnerTask implements Runnable {

	/**
	 * The task instance.
	 */
	final RefreshTask owner;

	/**
	 * @param owner RefreshTask instance
	 */
	RefreshInnerTask(RefreshTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		BaseSprite control = StoreManager.instance.getProfile();

		/* Set the score */
		owner.owner.scoreLabel.setAlignment(0);
		// Alignment is reset before the value is set. If the value changed, ScoreLabel re-lays out
		// the header on its next update.
		owner.owner.scoreLabel.setValue(control.getCoins());

	}
}
