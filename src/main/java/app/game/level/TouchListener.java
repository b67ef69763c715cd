/*
 * Position callback that, for each pop at x and y, spawns a particle at that point and plays sound
 * 10.
 */
package app.game.level;

import app.ads.SoundConfig;
import app.cyrinia.board.PositionSetter;

class TouchListener implements PositionSetter {
    final LevelScreen owner;

    TouchListener(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onPop(float x, float y) {
        owner.spawnParticle(x, y);
        SoundConfig.INSTANCE.playSound(10);
    }
}
