/*
 * Moves starCounter to the controller's score by adding the difference, then updates the star
 * display.
 */
package app.game.level;

class UpdateTimerRunnable implements Runnable {
    final LevelScreen owner;

    UpdateTimerRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Example: counter 30 and score 45 adds 15, leaving 45.
        owner.starCounter.addValue(owner.levelController.getScore() - owner.starCounter.getValue());
        owner.updateStars();
    }
}
