/*
 * Runnable posted by PlayButton that shows the screen's tutorialPanel when run.
 */
package app.game.level;

class PlayButtonAction implements Runnable {
	final PlayButton parentButton;

	PlayButtonAction(PlayButton button) {
		this.parentButton = button;
	}

	@Override
	public void run() {
		parentButton.levelScreen.tutorialPanel.show();
	}
}
