package core;

import engine.scene.Scene;

/**
 * What a panel talks to: the scene it shows over and the callbacks it makes when it opens,
 * closes or leaves.
 */
public interface Game {
	Scene getCurrentScene();

	default void notifyShown() {
	}

	default void notifyHidden() {
	}

	default void refresh() {
	}

	default void relayout() {
	}

	default void restoreScreen() {
	}

	default void goBack() {
	}

	default void onLevelSkipped() {
	}

	default void reloadLevel() {
	}
}
