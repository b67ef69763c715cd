/*
 * Flips the sound setting, then sets the options screen's sound toggle to state 0 if sound is now
 * on, else 1.
 */
package app.screen;

import app.ads.SoundConfig;

class AdVideoStateTask implements Runnable {

	final OptionsScreen owner;

	AdVideoStateTask(OptionsScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		SoundConfig.INSTANCE.toggleSound();
		this.owner.soundToggle.setState((SoundConfig.INSTANCE.isSoundOn()) ? 0 : 1);
	}
}
