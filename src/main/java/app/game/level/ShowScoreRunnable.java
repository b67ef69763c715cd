package app.game.level;

class ShowScoreRunnable implements Runnable {
    final LevelScreen owner;

    ShowScoreRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only shows pausePanel; no level state is changed here.
        owner.pausePanel.show();
    }
}
