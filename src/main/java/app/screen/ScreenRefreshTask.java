/*
 * Hides the given dialog screen when run.
 */
package app.screen;

class ScreenRefreshTask implements Runnable {
	ScreenRefreshTask(DialogScreen f) {

		this.screen = f;
	}
	public void run() {
		this.screen.hide();
	}
	final DialogScreen screen;
}
