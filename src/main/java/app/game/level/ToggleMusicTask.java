/*
 * Flips music in SoundConfig, then shows the new state on the menu's toggle: 0 when on, 1 when
 * off.
 */
package app.game.level;

import app.ads.SoundConfig;

class ToggleMusicTask implements Runnable {

	final MainMenuScreen mainMenu;

	ToggleMusicTask( MainMenuScreen mainMenu ) {
		this.mainMenu = mainMenu;
	}

	@Override
	public void run() {
		SoundConfig.INSTANCE.toggleMusic();

		mainMenu.musicToggle.setState(
			SoundConfig.INSTANCE.isMusicOn() ? 0 : 1 );
	}
}
