// Stand-in for the game engine: the root entity of the scene tree (position, size, scale, rotation,
// colour, alpha, visibility, velocity, actions, children, touch).
package entity;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import core.Source;
import input.TouchEvent;
import render.RenderContext;

public class Event implements input.TouchArea {
	public float posX, posY;
	/** Mirrors of posX and posY, kept in sync by the engine. */
	protected float syncedX, syncedY;
	private float width, height, baseWidth, baseHeight;
	private float scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY, rotation, rotationCenterX, rotationCenterY;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private int blendSrc, blendDst, state;
	private boolean visible = true;
	private float velocityX, velocityY, accelerationY;
	private final List<Source> actions = new ArrayList<>();
	private final List<Event> children = new ArrayList<>();
	private Event parent;

	public Event() { this(0, 0, 0, 0); }

	public Event(float x, float y) { this(x, y, 0, 0); }

	public Event(float x, float y, float width, float height) {
		this.width = baseWidth = width;
		this.height = baseHeight = height;
		setPosition(x, y);
	}

	// ---- position
	public void setPosition(float x, float y) {
		posX = x;
		posY = y;
		sync();
	}

	private void sync() {
		syncedX = posX;
		syncedY = posY;
	}

	public float getX() { return posX; }
	public float getY() { return posY; }
	public float getPositionX() { return posX; }
	public float getPositionY() { return posY; }
	public float getCurrentX() { return posX; }
	public float getCurrentY() { return posY; }

	/** Position in scene coordinates (parents' positions added). */
	public float getSceneX() { return posX + (parent == null ? 0 : parent.getSceneX()); }
	public float getSceneY() { return posY + (parent == null ? 0 : parent.getSceneY()); }

	// ---- size
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public float getBaseWidth() { return baseWidth; }
	public float getBaseHeight() { return baseHeight; }
	public void setHeight(float height) { this.height = height; }
	protected void setSize(float width, float height) {
		this.width = baseWidth = width;
		this.height = baseHeight = height;
	}
	public float getScaledWidth() { return getWidth() * scaleX; }
	public float getScaledHeight() { return getHeight() * scaleY; }

	// ---- scale and rotation
	public void setScale(float scale) { setScale(scale, scale); }
	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}
	public float getScale() { return scaleX; }
	public void setScaleCenter(float cx, float cy) {
		scaleCenterX = cx;
		scaleCenterY = cy;
	}
	public void setPivot(float cx, float cy) { setScaleCenter(cx, cy); }
	public void setOrigin(float cx, float cy) { setScaleCenter(cx, cy); }
	public void setRotation(float degrees) { rotation = degrees; }
	public void setRotationCenter(float cx, float cy) {
		rotationCenterX = cx;
		rotationCenterY = cy;
	}

	// ---- colour
	public void setAlpha(float alpha) { this.alpha = alpha; }
	public float getAlpha() { return alpha; }
	public float getTargetAlpha() { return alpha; }
	public float getGreen() { return green; }
	public void setColor(float r, float g, float b) {
		red = r;
		green = g;
		blue = b;
	}
	public void setColor(float r, float g, float b, float a) {
		setColor(r, g, b);
		alpha = a;
	}
	public void setBlendFunction(int src, int dst) {
		blendSrc = src;
		blendDst = dst;
	}
	public void setBlendFunc(int src, int dst) { setBlendFunction(src, dst); }
	public void setBlend(int src, int dst) { setBlendFunction(src, dst); }

	// ---- visibility and tag
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isVisible() { return visible; }
	public void setState(int state) { this.state = state; }
	public int getState() { return state; }
	public int getPoints() { return state; }

	// ---- velocity
	public void setVelocity(float vx, float vy) {
		velocityX = vx;
		velocityY = vy;
	}
	public void setVelocityX(float vx) { velocityX = vx; }
	public void setVelocityY(float vy) { velocityY = vy; }
	public void setSpeed(float vy) { velocityY = vy; }
	public float getSpeed() { return velocityY; }
	public float getVelocityX() { return velocityX; }
	public void setAcceleration(float ay) { accelerationY = ay; }
	protected void move(float dx, float dy) {
		posX += dx;
		posY += dy;
	}

	// ---- actions
	public void addAction(Source action) {
		if (action != null && !actions.contains(action)) actions.add(action);
	}
	public void runAction(Source action) { addAction(action); }
	public void removeAction(Source action) { actions.remove(action); }
	public void clearActions() { actions.clear(); }
	public void stopAllActions() { clearActions(); }
	public void resetAnimation() { clearActions(); }
	public void restartAnimation() { clearActions(); }

	// ---- children
	public void attachChild(Event child) {
		if (child.parent != null) child.parent.detachChild(child);
		child.parent = this;
		children.add(child);
	}
	public boolean detachChild(Event child) {
		if (!children.remove(child)) return false;
		child.parent = null;
		return true;
	}
	public List<Event> getChildren() { return children; }
	public Event getParent() { return parent; }

	/** Clears the actions and restores alpha, colour, visibility and scale; keeps position and velocity. */
	public void reset() {
		clearActions();
		alpha = red = green = blue = 1;
		visible = true;
		scaleX = scaleY = 1;
		rotation = 0;
	}

	// ---- update chain
	public void onUpdate(float dt) { update(dt); }
	public void update(float dt) { onTick(dt); }
	protected void onTick(float dt) { updateSelf(dt); }
	protected void updateSelf(float dt) {
		for (Source s : new ArrayList<>(actions)) {
			if (!actions.contains(s)) continue;
			s.onUpdate(dt, this);
			if (s.isFinished()) actions.remove(s);
		}
		velocityY += accelerationY * dt;
		if (velocityX != 0 || velocityY != 0) move(velocityX * dt, velocityY * dt);
		sync();
		for (Event child : new ArrayList<>(children)) child.onUpdate(dt);
	}

	// ---- draw chain (GL does nothing here)
	public void onDraw(GL10 gl, RenderContext rc) {
		if (visible) draw(gl, rc);
	}
	public void draw(GL10 gl, RenderContext rc) {
		applyTransform(gl);
		drawSelf(gl, rc);
	}
	protected void drawSelf(GL10 gl, RenderContext rc) {
		for (Event child : new ArrayList<>(children)) child.onDraw(gl, rc);
	}
	protected void applyTransform(GL10 gl) {}

	// ---- touch
	public boolean contains(float px, float py) { return hitTest(px, py); }
	/** Inside the box the entity covers once scaled about its scale centre. */
	public boolean hitTest(float px, float py) {
		float sx = getSceneX() + scaleCenterX * (1 - scaleX), sy = getSceneY() + scaleCenterY * (1 - scaleY);
		return visible && px >= sx && px < sx + getScaledWidth() && py >= sy && py < sy + getScaledHeight();
	}
	public boolean onTap(TouchEvent e, float x, float y) { return onAreaTouched(e, x, y); }
	public boolean onAreaTouched(TouchEvent e, float x, float y) { return onTouchDown(e, x, y); }
	public boolean onTouchDown(TouchEvent e, float x, float y) { return onTouchUp(e, x, y); }
	public boolean onTouchUp(TouchEvent e, float x, float y) { return false; }
}
