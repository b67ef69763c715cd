/*
 * Flips the music setting, then sets the options screen's music toggle to 0 if music is now on,
 * else 1.
 */
package app.screen;

import app.ads.SoundConfig;

class AdInterstitialStateTask implements Runnable {

	final OptionsScreen owner;

	AdInterstitialStateTask(OptionsScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		SoundConfig.INSTANCE.toggleMusic();
		this.owner.musicToggle.setState((SoundConfig.INSTANCE.isMusicOn()) ? 0
				: 1);
	}
}
