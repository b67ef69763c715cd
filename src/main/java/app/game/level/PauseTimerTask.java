package app.game.level;

import timer.Timer;

class PauseTimerTask extends Timer {

	final LevelScreen owner;

	PauseTimerTask( LevelScreen owner, float countdown ) {
		super( countdown );
		this.owner = owner;
	}

	/**
	 * When the countdown expires, jiggles a random bubble through the level controller.
	 */
	@Override
	protected void onExpire() {
		owner.levelController.jiggleRandomBubble();
	}
}
