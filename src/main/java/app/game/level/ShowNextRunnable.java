/*
 * Runnable whose one step is showing the owning screen's rankPanel.
 */
package app.game.level;

class ShowNextRunnable implements Runnable {
    final LevelScreen owner;

    ShowNextRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.rankPanel.show();
    }
}
