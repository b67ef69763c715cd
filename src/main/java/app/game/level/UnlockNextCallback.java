package app.game.level;

class UnlockNextCallback implements action.Listener<entity.Event> {
    final LevelScene scene;
    private final int levelIndex;

    UnlockNextCallback(final LevelScene scene, final int levelIndex) {
        super();
        this.scene = scene;
        this.levelIndex = levelIndex;
    }

    public void onFinished(final core.Source modifier, final entity.Event entity) {
    	// The row is 0-based and startLevel takes row + 1. start runs only if startLevel returns
    	// true.
    	if (this.scene.hud.startLevel(this.levelIndex + 1)) {
    		this.scene.hud.start();
    	}
    }
}
