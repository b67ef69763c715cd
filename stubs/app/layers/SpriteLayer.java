// Stand-in for the game engine: one z-layer of a scene.
package app.layers;

import engine.scene.Scene;
import entity.Event;

public class SpriteLayer extends Event {
	private final Scene scene;

	public SpriteLayer(Scene scene) { this.scene = scene; }

	public Scene getScene() { return scene; }

	public void add(Event e) { attachChild(e); }
	public void addChild(Event e) { attachChild(e); }
	public void addEffect(Event e) { attachChild(e); }
	public void remove(Event e) { detachChild(e); }
	public void removeEffect(Event e) { detachChild(e); }

	/** Registers a touch area on the owning scene. */
	public void registerTouchArea(input.TouchArea area) { scene.registerTouchArea(area); }
	public void addTapListener(Event e) { scene.registerTouchArea(e); }
}
