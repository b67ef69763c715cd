package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

/**
 * The result panel's quit button: leaves the level on the game thread (HideTask).
 */
class ScreenRef implements Runnable {
	final ResultScreen screen;

	ScreenRef(ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		GameApp.handler.post(new HideTask(this));
	}
}
