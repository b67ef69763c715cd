/*
 * Timer that calls zapRandomBubble on the level controller each time its duration passes, skipping
 * the call while the owner is paused.
 */
package app.game.level;

import timer.Timer;

class GameTimer extends Timer {
    final LevelScreen owner;

    GameTimer(final LevelScreen owner, final float duration) {
        super(duration);
        this.owner = owner;
    }

    @Override
    protected void onTimePassed() {
        if (!owner.paused) {
            owner.levelController.zapRandomBubble();
        }
    }
}
