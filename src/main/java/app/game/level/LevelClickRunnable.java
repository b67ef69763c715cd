/*
 * Runs as a row's item action after a tap and posts a LevelLaunchRunnable for the same row to the
 * game's update thread.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class LevelClickRunnable implements Runnable {
    final LevelScene scene;
    private final int levelIndex;

    LevelClickRunnable(final LevelScene scene, final int levelIndex) {
        super();
        this.scene = scene;
        this.levelIndex = levelIndex;
    }

    @Override
    public void run() {
        GameApp.instance.runOnUpdateThread(new LevelLaunchRunnable(this, this.levelIndex));
    }
}
