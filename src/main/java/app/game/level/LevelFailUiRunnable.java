/*
 * Runs on the UI thread, posted there by LevelFailRunnable, and commits the level's score.
 */
package app.game.level;

class LevelFailUiRunnable implements Runnable {
    final LevelFailRunnable owner;

    LevelFailUiRunnable(final LevelFailRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.commitScore();
    }
}
