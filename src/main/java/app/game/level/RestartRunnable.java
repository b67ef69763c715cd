/*
 * Update-thread step posted by PostRestartRunnable; it opens the main menu of the splash screen
 * that the relay holds.
 */
package app.game.level;

class RestartRunnable implements Runnable {
    final PostRestartRunnable owner;

    RestartRunnable(final PostRestartRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scene.mainMenu.open();
    }
}
