package app.screen;

import app.profile.BaseSprite;
import action.DelayAction;
import action.FadeAction;
import action.Sequence;
import app.ads.StoreManager;

/**
 * Inner task that swaps the buttons, animates the footer and re-reads the score.
 */
class ShowPanelInnerTask implements Runnable {

	/**
	 * The instance the task belongs to.
	 */
	final ShowPanelTask owner;

	/**
	 * @param owner ShowPanelTask instance
	 */
	ShowPanelInnerTask(ShowPanelTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		/* Swap the buttons */
		owner.owner.scene.removeInput(owner.owner.pauseButton);
		owner.owner.scene.removeInput(owner.owner.menuButton);

		// Pause and menu lose input before play gains it, so only the visible button responds.
		owner.owner.scene.addInput(owner.owner.playButton);

		owner.owner.pauseButton.setVisible(false);
		owner.owner.menuButton.setVisible(false);

		owner.owner.playButton.setVisible(true);

		/* Fade in the footer */
		owner.owner.footer.setAlpha(0);
		// Clearing the footer's actions makes a repeated completion restart the fade from alpha 0
		// instead of stacking sequences.
		owner.owner.footer.clearActions();
		owner.owner.footer.runAction(new Sequence(new PanelCallback(this),
								   new FadeAction(0.5f), new DelayAction(10.0f)));

		BaseSprite control = StoreManager.instance.getProfile();

		/* Set the score */
		owner.owner.scoreLabel.setAlignment(0);
		// The score is re-read after the purchase completes.
		owner.owner.scoreLabel.setValue(control.getCoins());
	}
}
