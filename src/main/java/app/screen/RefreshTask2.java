package app.screen;

import app.game.level.LevelScreen;

class RefreshTask2 implements Runnable {

	final MusicTask owner;

	RefreshTask2(MusicTask task) {
		owner = task;
	}

	@Override
	public void run() {
		// Hide this screen first, then retry; the cast fails unless the game is a LevelScreen.
		owner.owner.hide();
		((LevelScreen) owner.owner.game).retryLevel();
	}
}
