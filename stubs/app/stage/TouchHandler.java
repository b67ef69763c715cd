// Stand-in for the game engine: a scene-wide touch listener.
package app.stage;

import engine.scene.Scene;
import input.TouchEvent;

public interface TouchHandler {
	default boolean onTouchDown(Scene scene, TouchEvent e) { return false; }
}
