package app.game.level;

class ShowScoreRunnable implements Runnable {
    final LevelScreen owner;

    ShowScoreRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only shows leftPanel; no level state is changed here.
        owner.leftPanel.show();
    }
}
