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
	 * Puts the play button and page wheel back and returns share, level set and rate popup to
	 * NORMAL. Every static instance must already exist.
	 */
	@Override
	public void run() {
		MainMenuScreen.instance.getPlayButton().reset();
		LevelScene.instance.pageWheelSprite().reset();

		ShareScene.instance.setMode( Mode.NORMAL );
		LevelScreen.instance.setLevelSet( Mode.NORMAL );

		RatePopup.instance.setMode( Mode.NORMAL );
	}
}
