/*
 * Opens the main menu of the splash screen, reached from ShowMenuListener through
 * LevelStartListener to the held scene.
 */
package app.game.level;

class ShowMenuRunnable implements Runnable {
    final ShowMenuListener owner;

    ShowMenuRunnable(final ShowMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.scene.mainMenu.open();
    }
}
