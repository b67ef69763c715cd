/*
 * Runs on the update thread, posted by NextButton, and shows the owning screen's skipPanel.
 */
package app.game.level;

class NextButtonRunnable implements Runnable {
    final NextButton owner;

    NextButtonRunnable(final NextButton owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.skipPanel.show();
    }
}
