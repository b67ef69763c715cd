/*
 * Once the title has slid in, starts an endless loop scaling titleLayer between scale and 1.1 ×
 * scale, 1.6 each way, until its actions are cleared.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class ShowBonusCallback implements action.Listener<entity.Event> {
	final LevelScene scene;

	ShowBonusCallback(LevelScene scene) {
		super();
		this.scene = scene;
	}

	public void onFinished(core.Source modifier, entity.Event entity) {
		scene.titleLayer.addAction(new action.Loop(new action.Sequence(new engine.modifier.Scale(1.6f, GameApp.scale, GameApp.scale * 1.1f,
				GameApp.scale, GameApp.scale), new engine.modifier.Scale(1.6f, GameApp.scale * 1.1f, GameApp.scale, GameApp.scale, GameApp.scale))));
	}
}
