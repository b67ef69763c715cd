package app.game.level;

import score.ScoreEntry;
import score.ScoreStore;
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
        ScoreStore store = GameApp.instance.getScoreStore();
        ScoreEntry entry = store.getEntry(owner.currentLevel);

        // For an existing entry, last stars are replaced, and best stars and best time each keep
        // the larger value; e.g. best time 40 with time 35 stays 40.
        if (entry != null) {
            store.update(owner.currentLevel, stars, stars > entry.bestStars ? stars
                    : entry.bestStars, time > entry.bestTime ? time : entry.bestTime);
        } else {
            // The first result for a level sets both last and best stars to stars.
            store.insert(owner.currentLevel, stars, stars, time);
        }

        // Committed only after the store has been written.
        owner.commitScore();
    }
}
