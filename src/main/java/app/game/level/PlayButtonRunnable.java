package app.game.level;

class PlayButtonRunnable implements Runnable {
    final PauseButton owner;

    PlayButtonRunnable(final PauseButton owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the update thread, posted by PauseButton.
        owner.owner.pausePanel.show();
    }
}
