/*
 * Applies the scores returned after SaveRunnable's submission, on the update thread. It walks the
 * entries once. The total star entry updates counterLabel. Each level entry whose rank is not -1
 * copies its score and rank into the LevelInfo and LevelCell for row id - 1. It reaches the scene
 * through SaveResultCallback, then SaveRunnable, then SaveCallback, and unlike SaveRunnable it
 * sends nothing back.
 */
package app.game.level;

import data.LevelInfo;
import score.ScoreEntry;
import app.game.ui.LevelCell;

import java.util.ArrayList;

class ApplyStarsRunnable implements Runnable {
    final SaveResultCallback callback;
    private final ArrayList entries;

    ApplyStarsRunnable(final SaveResultCallback callback, final ArrayList entries) {
        super();
        this.callback = callback;
        this.entries = entries;
    }

    @Override
    public void run() {
        for (int index = 0; index < this.entries.size(); ++index) {
            final ScoreEntry entry = (ScoreEntry) this.entries.get(index);
            if (entry.getId() == LevelScene.TOTAL_STARS_KEY) {
                if (entry.getRank() > 0) {
                    this.callback.runnable.callback.scene.counterLabel.setValue(entry.getRank());
                }
            } else {
                final int levelIndex = entry.getId() - 1;
                final LevelInfo info = this.callback.runnable.callback.scene.levelList.get(levelIndex);
                final LevelCell cell = this.callback.runnable.callback.scene.pageList.getItem(levelIndex);
                if (entry.getRank() != -1) {
                    info.setServerScore(entry.getScore());
                    info.setRank(entry.getRank());
                    cell.setProgress(entry.getRank(), entry.getScore());
                }
            }
        }
    }
}
