/*
 * Applies a touch target to the level controller. It first tries to swap the shooter at that
 * point, and aims the shooter there only when the swap attempt returns false.
 */
package app.game.level;

class MoveToRunnable implements Runnable {
    final LevelScreen owner;
    private final float targetX;
    private final float targetY;

    MoveToRunnable(final LevelScreen owner, final float x, final float y) {
        this.owner = owner;
        targetX = x;
        targetY = y;
    }

    @Override
    public void run() {
        if (!owner.levelController.trySwapShooter(targetX, targetY)) {
            owner.levelController.aimShooter(targetX, targetY);
        }
    }
}
