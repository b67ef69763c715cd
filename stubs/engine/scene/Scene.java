// Stand-in for the game engine: a scene with z-layers, touch areas, touch listeners and a child
// scene (a modal panel).
package engine.scene;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.layers.SpriteLayer;
import app.stage.TouchHandler;
import engine.scene.background.Color;
import engine.scene.background.SpriteNode;
import entity.Event;
import input.TouchEvent;
import render.RenderContext;

public class Scene extends Event {
	private final SpriteLayer[] layers;
	private final List<input.TouchArea> areas = new ArrayList<>();
	private final List<TouchHandler> handlers = new ArrayList<>();
	private Scene childScene;
	private boolean modalDraw, modalUpdate, modalTouch;
	private Object background;

	public Scene(int layerCount) {
		layers = new SpriteLayer[layerCount];
		for (int i = 0; i < layerCount; i++) attachChild(layers[i] = new SpriteLayer(this));
	}

	public Scene(RenderContext camera) { this(3); }

	// ---- layers
	public SpriteLayer getLayer(int index) { return layers[index]; }
	/** The middle layer. */
	public SpriteLayer getLayer() { return layers[layers.length >= 2 ? 1 : 0]; }
	public SpriteLayer getMainLayer() { return getLayer(); }
	public SpriteLayer getLayers() { return getLayer(); }
	public SpriteLayer getBackLayer() { return layers[0]; }
	public SpriteLayer getBackgroundLayer() { return layers[0]; }
	public SpriteLayer getFrontLayer() { return layers[layers.length - 1]; }

	// ---- touch areas
	public void registerTouchArea(input.TouchArea area) {
		if (!areas.contains(area)) areas.add(area);
	}
	public void add(Event e) { registerTouchArea(e); }
	public void addInput(Event e) { registerTouchArea(e); }
	public void addButton(Event e) { registerTouchArea(e); }
	public void registerButton(Event e) { registerTouchArea(e); }
	public void addTouchTarget(Event e) { registerTouchArea(e); }
	public void setFocus(Event e) { registerTouchArea(e); }
	public void remove(Event e) { areas.remove(e); }
	public void removeInput(Event e) { areas.remove(e); }
	public void unregisterButton(Event e) { areas.remove(e); }
	public void removeTouchTarget(Event e) { areas.remove(e); }
	public void clearFocus(Event e) { areas.remove(e); }
	/** Drops the scene touch listeners; the touch areas (buttons) stay registered. */
	public void clearInputs() { handlers.clear(); }
	/** Touches are not blocked by it. */
	public void setInputEnabled(boolean enabled) { }

	// ---- scene touch listeners
	public void addTouchTarget(TouchHandler h) {
		if (!handlers.contains(h)) handlers.add(h);
	}

	// ---- child scene
	public void pushScene(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		childScene = child;
		this.modalDraw = modalDraw;
		this.modalUpdate = modalUpdate;
		this.modalTouch = modalTouch;
	}
	public void popScene() { childScene = null; }
	public Scene getActiveScene() { return childScene; }
	public Scene getChildScene() { return childScene; }

	// ---- background
	public void setBackground(SpriteNode node) { background = node; }
	public void setBackground(Color color) { background = color; }

	// ---- touch
	public boolean onSceneTouchEvent(TouchEvent e) {
		if (childScene != null && (childScene.onSceneTouchEvent(e) || modalTouch)) return true;
		float x = e.getX(), y = e.getY();
		for (int i = areas.size() - 1; i >= 0; i--) {
			if (i >= areas.size()) continue;
			input.TouchArea area = areas.get(i);
			if (!area.contains(x, y)) continue;
			float lx = x, ly = y;
			if (area instanceof Event) {
				lx -= ((Event) area).getSceneX();
				ly -= ((Event) area).getSceneY();
			}
			if (area.onTap(e, lx, ly)) return true;
		}
		for (TouchHandler h : new ArrayList<>(handlers))
			if (h.onTouchDown(this, e)) return true;
		return false;
	}

	// ---- update and draw, with the child scene
	@Override
	protected void updateSelf(float dt) {
		Scene child = childScene;
		if (child == null || !modalUpdate) {
			if (background instanceof SpriteNode) ((SpriteNode) background).sprite.onUpdate(dt);
			super.updateSelf(dt);
		}
		if (child != null) child.onUpdate(dt);
	}

	@Override
	protected void drawSelf(GL10 gl, RenderContext rc) {
		Scene child = childScene;
		if (child == null || !modalDraw) {
			if (background instanceof SpriteNode) ((SpriteNode) background).sprite.onDraw(gl, rc);
			super.drawSelf(gl, rc);
		}
		if (child != null) child.onDraw(gl, rc);
	}
}
