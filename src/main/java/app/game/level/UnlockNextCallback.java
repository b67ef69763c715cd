package app.game.level;

class UnlockNextCallback implements bk.i_2 {
    final LevelScene scene;
    private final int levelIndex;

    UnlockNextCallback(final LevelScene scene, final int levelIndex) {
        super();
        this.scene = scene;
        this.levelIndex = levelIndex;
    }

    public void a(final cf.f_2 modifier, final bj.b_2 entity) {
    	// The row is 0-based and startLevel takes row + 1. advance runs only if startLevel returns
    	// true.
    	if (this.scene.hud.startLevel(this.levelIndex + 1)) {
    		this.scene.hud.advance();
    	}
    }

    @Override
    public void a(final cf.f_2 modifier, final Object entity) {
        a(modifier, (bj.b_2) entity);
    }
}
