/*
 * Listener for the list's fling scrolls; when a fling ends it drifts the list back inside its
 * bounds and persists progress.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class ScrollEndCallback implements action.Listener<entity.Event> {
	final LevelScene scene;

	ScrollEndCallback(LevelScene levelScene) {
		this.scene = levelScene;
	}

	// Eases the list back inside its bounds once a fling has ended.
	public void onFinished(core.Source modifier, entity.Event entity) {
		float overshoot = this.scene.pageList.getY() - LevelScene.TOP_MARGIN * GameApp.scale;
		if (overshoot > 0) {
			// The time uses ScrollRunnable's formula with factor 0.32: an overshoot of 100 gives
			// 100 / 50 × 0.08 × 0.32 = 0.0512.
			float delay = Math.abs(overshoot) / 50.0f * 0.08f * 0.32f;
			this.scene.pageList.addAction(new action.Drift(delay, this.scene.pageList.getY(), this.scene.pageList.getY() - overshoot));
		} else {
			overshoot = this.scene.viewport.getHeight() - this.scene.bottomLimit - (this.scene.pageList.getY() + this.scene.pageList.getHeight());
			if (overshoot > 0) {
				float delay = Math.abs(overshoot) / 50.0f * 0.08f * 0.32f;
				this.scene.pageList.addAction(new action.Drift(delay, this.scene.pageList.getY(), this.scene.pageList.getY() + overshoot));
			}
		}
		// Progress is saved after every fling, even when no drift was needed.
		this.scene.persistProgress();
	}
}
