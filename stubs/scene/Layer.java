// Stand-in for the game engine: a custom drawable shape with draw hooks (GL does nothing here).
package scene;

import javax.microedition.khronos.opengles.GL10;

import entity.Event;
import render.RenderContext;

public class Layer extends Event {
	public Layer(float x, float y) { super(x, y); }

	public Layer(float x, float y, float width, float height) { super(x, y, width, height); }

	@Override
	protected void drawSelf(GL10 gl, RenderContext rc) {
		if (isCulled(rc)) return;
		initDraw(gl);
		beginDraw(gl);
		prepare(gl);
		prepareDraw(gl);
		drawBackground(gl);
		drawVertices(gl, rc);
		drawOverlay(gl, rc);
		onDrawOverlay(gl, rc);
		postDraw(gl);
		super.drawSelf(gl, rc);
	}

	protected boolean isCulled(RenderContext rc) { return isClipped(rc); }
	protected boolean isClipped(RenderContext rc) { return isVisible(rc); }
	protected boolean isVisible(RenderContext rc) { return false; }

	protected void initDraw(GL10 gl) {}
	protected void beginDraw(GL10 gl) {}
	protected void prepare(GL10 gl) {}
	protected void prepareDraw(GL10 gl) {}
	protected void drawBackground(GL10 gl) {}
	protected void postDraw(GL10 gl) {}
	protected void drawVertices(GL10 gl, RenderContext rc) {}
	protected void drawOverlay(GL10 gl, RenderContext rc) {}
	protected void onDrawOverlay(GL10 gl, RenderContext rc) {}
	protected void applyTransformations(GL10 gl) { applyTransform(gl); }
	protected void translate(GL10 gl) { applyTransform(gl); }
	protected void setMaxSize(float maxX, float maxY) {}

	public float[] getVertices() { return new float[] { 0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight() }; }

	/** The centre in scene coordinates. */
	public float[] getBoundsArray() { return getBounds(getWidth() / 2, getHeight() / 2); }

	/** Local to scene coordinates. */
	public float[] getBounds(float lx, float ly) { return new float[] { getSceneX() + lx, getSceneY() + ly }; }

	/** Scene to local coordinates. */
	public float[] toLocal(float sx, float sy) { return new float[] { sx - getSceneX(), sy - getSceneY() }; }

	public float[] toLocalCoordinates(float sx, float sy) { return toLocal(sx, sy); }
}
