package app.game.level;

class UnlockNextCallback implements action.Listener {
    final LevelScene scene;
    private final int levelIndex;

    UnlockNextCallback(final LevelScene scene, final int levelIndex) {
        super();
        this.scene = scene;
        this.levelIndex = levelIndex;
    }

    public void a(final core.Source modifier, final entity.Event entity) {
    	// The row is 0-based and startLevel takes row + 1. The level starts only if startLevel
    	// returns true; otherwise the list comes back as it was.
    	if (this.scene.hud.startLevel(this.levelIndex + 1)) {
    		this.scene.hud.start();
    	} else {
    		this.scene.onAttach();
    	}
    }

    @Override
    public void a(final core.Source modifier, final Object entity) {
        a(modifier, (entity.Event) entity);
    }
}
