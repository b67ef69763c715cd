/*
 * Receives the coin rank from showBonusPanel's request and shows it in counterLabel, ignoring
 * values of zero or less.
 */
package app.game.level;

import app.ads.SizeListener;

class ProgressListener extends SizeListener {
    final LevelScene scene;

    ProgressListener(final LevelScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void onRank(final int oldValue, final int value) {
        if (value > 0) {
            this.scene.counterLabel.setValue(value);
        }
    }
}
