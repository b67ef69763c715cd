/*
 * Turns a scroll request from LevelScene into one action on the level list, run on the update
 * thread.
 */
package app.game.level;

import modifier.Fling;

class ScrollRunnable implements Runnable {
    final LevelScene scene;
    private final float distance;
    private final float factor;
    private final float velocity;
    private final action.Listener callback;
    private final boolean fromStart;

    ScrollRunnable(final LevelScene scene, final float distance, final float duration, final float velocity, final action.Listener callback, final boolean fromStart) {
        super();
        this.scene = scene;
        this.distance = distance;
        // The duration argument is stored as a multiplier, not used directly as the time.
        this.factor = duration;
        this.velocity = velocity;
        this.callback = callback;
        this.fromStart = fromStart;
    }

    @Override
    public void run() {
        // The time is |distance| / 50 × 0.08 × factor, so distance 480 and factor 0.35 give 9.6 ×
        // 0.08 × 0.35 ≈ 0.269. A zero distance adds no action, which is how snapToBounds does
        // nothing when the list is in bounds.
        final float drift = Math.abs(this.distance) / 50.0f * 0.08f * this.factor;
        if (drift <= 0.0f) {
            return;
        }
        // A nonzero velocity always picks Fling with the clamped velocity; distance then only sets
        // the time, and fromStart is ignored.
        if (this.velocity != 0.0f) {
            if (this.callback != null) {
                this.scene.pageList.addAction(new Fling(drift, this.scene.clampVelocity(this.velocity), 0.0f, this.callback));
            } else {
                this.scene.pageList.addAction(new Fling(drift, this.scene.clampVelocity(this.velocity), 0.0f));
            }
        } else if (this.fromStart) {
            if (this.callback != null) {
                this.scene.pageList.addAction(new action.Drift(drift, this.scene.pageList.getY(), this.scene.pageList.getY() + this.distance, this.callback));
            } else {
                this.scene.pageList.addAction(new action.Drift(drift, this.scene.pageList.getY(), this.scene.pageList.getY() + this.distance));
            }
        } else if (this.callback != null) {
            this.scene.pageList.addAction(new action.Drift(drift, this.scene.pageList.getY(), this.scene.pageList.getY() - this.distance, this.callback));
        } else {
            this.scene.pageList.addAction(new action.Drift(drift, this.scene.pageList.getY(), this.scene.pageList.getY() - this.distance));
        }
    }
}
