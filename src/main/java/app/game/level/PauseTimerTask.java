package app.game.level;

import timer.Timer;

class PauseTimerTask extends Timer {

	final LevelScreen mainMenu;

	PauseTimerTask( LevelScreen mainMenu, float countdown ) {
		super( countdown );
		this.mainMenu = mainMenu;
	}

	/**
	 * When the countdown expires, pauses through the LevelScreen's level controller.
	 */
	@Override
	protected void onExpire() {
		mainMenu.levelController.jiggleRandomBubble();
	}
}
