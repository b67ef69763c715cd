package app.game.level;

import app.data.Progress;
import app.progress.LevelRecord;
import com.ezjoynetwork.cyrinia.GameApp;

class SaveScoreRunnable implements Runnable {
    final LevelScreen owner;
    private final int stars;
    private final int score;

    SaveScoreRunnable(final LevelScreen owner, final int stars, final int score) {
        this.owner = owner;
        this.stars = stars;
        this.score = score;
    }

    @Override
    public void run() {
        Progress store = GameApp.instance.getProgress();
        LevelRecord entry = store.getRecord(owner.currentLevel);

        // For an existing entry, last stars are replaced, and best stars and best score each keep
        // the larger value; e.g. best score 40 with score 35 stays 40.
        if (entry != null) {
            store.setLevelStars(owner.currentLevel, stars, stars > entry.stars ? stars
                    : entry.stars, score > entry.bestScore ? score : entry.bestScore);
        } else {
            // The first result for a level sets both last and best stars to stars.
            store.setLevelStars(owner.currentLevel, stars, stars, score);
        }

        // Committed only after the store has been written.
        owner.commitScore();
    }
}
