/*
 * Fired by revealStars' delayed actions to launch one star toward the tapped row.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import data.LevelInfo;

class StarSpawnCallback implements action.Listener<entity.Event> {
    final LevelScene scene;
    private final int levelIndex;
    private final int starIndex;
    private final LevelInfo levelInfo;

    StarSpawnCallback(final LevelScene scene, final int levelIndex, final int starIndex, final LevelInfo levelInfo) {
        super();
        this.scene = scene;
        this.levelIndex = levelIndex;
        this.starIndex = starIndex;
        this.levelInfo = levelInfo;
    }

    public void onFinished(final core.Source modifier, final entity.Event entity) {
        final float targetX = this.scene.pageList.getX() + 38.0f * GameApp.scale;
        // The target is 38 × scale right of the list's left edge and 20 × scale into the row, read
        // at launch time: row 2, item height 80, list y 100 and scale 1 give y 280.
        final float targetY = this.scene.pageList.getY() + this.levelIndex * this.scene.pageList.getItemHeight() + 20.0f * GameApp.scale;
        // The star whose index is cost - 1 is the last one; with a cost of 3 that is index 2.
        final boolean isLast = this.starIndex == this.levelInfo.getUnlockCost() - 1;
        this.scene.flyStarTo(targetX, targetY, isLast, this.levelIndex, this.levelInfo.getUnlockCost());
    }
}
