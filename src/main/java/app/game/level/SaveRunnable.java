/*
 * Compares the server's score entries with local data on the update thread. Server values are
 * copied into each level's LevelInfo and LevelCell. Entries whose local value differs are
 * collected and submitted through the same session, and the reply goes to SaveResultCallback and
 * then ApplyStarsRunnable.
 */
package app.game.level;

import data.LevelInfo;
import app.ads.StoreManager;
import net.session.ServerSession;
import score.ScoreEntry;
import app.game.ui.LevelCell;

import java.util.ArrayList;

class SaveRunnable implements Runnable {
    final SaveCallback callback;
    private final ArrayList entries;
    private final ServerSession session;

    SaveRunnable(final SaveCallback callback, final ArrayList entries, final ServerSession session) {
        super();
        this.callback = callback;
        this.entries = entries;
        this.session = session;
    }

    // Applies the server's results and sends back every local score the server does not have yet.
    @Override
    public void run() {
        final ArrayList updates = new ArrayList(5);
        for (int index = 0; index < this.entries.size(); ++index) {
            final ScoreEntry entry = (ScoreEntry) this.entries.get(index);
            // TOTAL_STARS_KEY marks the total star count. Other ids are row + 1.
            if (entry.getId() == LevelScene.TOTAL_STARS_KEY) {
                if (entry.getRank() > 0) {
                    this.callback.scene.counterLabel.setValue(entry.getRank());
                }
                // The total entry is resent with the profile's coins when its rank is -1 or its
                // score differs from the coins.
                if (entry.getRank() == -1 || StoreManager.instance.getProfile().getCoins() != entry.getScore()) {
                    entry.setScore(StoreManager.instance.getProfile().getCoins());
                    updates.add(entry);
                }
            } else {
                final int levelIndex = entry.getId() - 1;
                final LevelInfo info = this.callback.scene.levelList.get(levelIndex);
                final LevelCell cell = this.callback.scene.pageList.getItem(levelIndex);
                // A rank of -1 leaves local data as it is.
                if (entry.getRank() != -1) {
                    info.setServerScore(entry.getScore());
                    info.setRank(entry.getRank());
                    cell.setProgress(entry.getRank(), entry.getScore());
                }
                // A level is resent only when its rank is -1 or the local score beats the
                // server's: local 3 against server 2 is sent, and local 1 is not.
                if (entry.getRank() == -1 || info.getScore() > entry.getScore()) {
                    entry.setScore(info.getScore());
                    updates.add(entry);
                }
            }
        }
        if (!updates.isEmpty()) {
            // The entries are reused with their scores overwritten, so the submission carries the
            // local values.
            this.session.submitScores(updates, new SaveResultCallback(this));
        }
    }
}
