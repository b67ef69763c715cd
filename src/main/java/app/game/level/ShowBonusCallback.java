package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class ShowBonusCallback implements bk.i_2 {
	final LevelScene scene;

	ShowBonusCallback(LevelScene scene) {
		super();
		this.scene = scene;
	}

	public void a(cf.f_2 modifier, bj.b_2 entity) {
		// The title scales from GameApp.scale to 1.1 × that and back, taking 1.6 s each way.
		scene.titleLayer.a(new bk.j_2(new bk.s_2(new bk.r_2(1.6f, GameApp.scale, GameApp.scale * 1.1f,
				GameApp.scale, GameApp.scale), new bk.r_2(1.6f, GameApp.scale * 1.1f, GameApp.scale, GameApp.scale, GameApp.scale))));
	}

	@Override
	public void a(cf.f_2 modifier, Object entity) {
		a(modifier, (bj.b_2) entity);
	}
}
