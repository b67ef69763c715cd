/*
 * Flips sound in SoundConfig, then shows the new state on the menu's toggle: 0 when on, 1 when
 * off.
 */
package app.game.level;

import app.ads.SoundConfig;

class ToggleSoundTask implements Runnable {

	final MainMenuScreen mainMenu;

	ToggleSoundTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	@Override
	public void run() {
		SoundConfig.INSTANCE.toggleSound();

		mainMenu.soundToggle.setState(
			SoundConfig.INSTANCE.isSoundOn() ? 0 : 1 );
	}
}
