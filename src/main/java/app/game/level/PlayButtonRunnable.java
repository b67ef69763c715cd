package app.game.level;

class PlayButtonRunnable implements Runnable {
    final PlayButton3 owner;

    PlayButtonRunnable(final PlayButton3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the update thread, posted by PlayButton3.
        owner.owner.leftPanel.show();
    }
}
