/*
 * Calls resetChoice on settingsPanel before show, so the panel appears only after its choice has
 * been reset.
 */
package app.game.level;

class ResetRunnable implements Runnable {
    final LevelScreen owner;

    ResetRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.settingsPanel.resetChoice();
        owner.settingsPanel.show();
    }
}
