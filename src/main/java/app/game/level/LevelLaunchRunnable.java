/*
 * Runs on the update thread and calls revealStars for the tapped row, reaching the scene through
 * the LevelClickRunnable that posted it.
 */
package app.game.level;

class LevelLaunchRunnable implements Runnable {
    final LevelClickRunnable clickRunnable;
    private final int levelIndex;

    LevelLaunchRunnable(final LevelClickRunnable clickRunnable, final int levelIndex) {
        super();
        this.clickRunnable = clickRunnable;
        this.levelIndex = levelIndex;
    }

    @Override
    public void run() {
        this.clickRunnable.scene.revealStars(this.levelIndex);
    }
}
