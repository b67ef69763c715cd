/*
 * Hides the main menu, then has its game restore its screen and refresh.
 */
package app.screen;

class OptionsActionTask implements Runnable {
	OptionsActionTask(OptionsButtonTask f) {

		this.task = f;
	}
	public void run() {
		this.task.screen.hide();
		this.task.screen.game.restoreScreen();
		this.task.screen.game.refresh();
	}
	final OptionsButtonTask task;
}
