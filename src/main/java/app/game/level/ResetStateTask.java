package app.game.level;

import app.core.Mode;
import app.popup.RatePopup;
import app.popup.ShareScene;

class ResetStateTask implements Runnable {

	final MenuTimerScene timerScene;

	ResetStateTask( MenuTimerScene timerScene ) {
		this.timerScene = timerScene;
	}

	/**
	 * Puts the menu's and the list's promo icons back and returns share and rate popup to
	 * NORMAL. Every static instance must already exist.
	 */
	@Override
	public void run() {
		MainMenuScreen.instance.getPlayButton().reset();
		LevelScene.instance.getSoundItem().reset();

		ShareScene.instance.setMode( Mode.NORMAL );

		RatePopup.instance.setMode( Mode.NORMAL );
	}
}
