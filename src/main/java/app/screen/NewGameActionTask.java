/*
 * Opens the main menu's shop panel unless it already shows, first clearing scene focus from all
 * three menu buttons, which onRefresh restores.
 */
package app.screen;

class NewGameActionTask implements Runnable {
	NewGameActionTask(NewGameButtonTask f) {

		this.task = f;
	}
	public void run() {
		if (!this.task.screen.shopPanel.isShowing()) {
			this.task.screen.scene.clearFocus(this.task.screen.continueButton);
			this.task.screen.scene.clearFocus(this.task.screen.newGameButton);
			this.task.screen.scene.clearFocus(this.task.screen.optionsButton);
			this.task.screen.shopPanel.show();
		}
	}
	final NewGameButtonTask task;
}
