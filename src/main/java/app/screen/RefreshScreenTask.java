/*
 * Hides the stage select screen; posted by that screen's back-key handler.
 */
package app.screen;

class RefreshScreenTask implements Runnable {
	RefreshScreenTask(StageSelectScreen f) {

		this.screen = f;
	}
	public void run() {
		this.screen.hide();
	}
	final StageSelectScreen screen;
}
