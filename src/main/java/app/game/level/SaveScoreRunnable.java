package app.game.level;

import app.data.Progress;
import app.progress.LevelRecord;
import com.ezjoynetwork.cyrinia.GameApp;

class SaveScoreRunnable implements Runnable {
    final LevelScreen owner;
    private final int stars;
    private final int time;

    SaveScoreRunnable(final LevelScreen owner, final int stars, final int time) {
        this.owner = owner;
        this.stars = stars;
        this.time = time;
    }

    @Override
    public void run() {
        Progress store = GameApp.instance.getProgress();
        LevelRecord entry = store.getRecord(owner.currentLevel);

        // For an existing entry, last stars are replaced, and best stars and best time each keep
        // the larger value; e.g. best time 40 with time 35 stays 40.
        if (entry != null) {
            store.setLevelStars(owner.currentLevel, stars, stars > entry.stars ? stars
                    : entry.stars, time > entry.time ? time : entry.time);
        } else {
            // The first result for a level sets both last and best stars to stars.
            store.setLevelStars(owner.currentLevel, stars, stars, time);
        }

        // Committed only after the store has been written.
        owner.commitScore();
    }
}
