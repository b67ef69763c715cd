// Stand-in for the game engine: the camera, i.e. the viewport size.
package render;

import display.GameScreen;

public class RenderContext {
	private float width, height;
	private final float baseWidth, baseHeight;

	public RenderContext(float width, float height) {
		this.width = baseWidth = width;
		this.height = baseHeight = height;
	}

	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public float getScreenWidth() { return width; }
	public float getScreenHeight() { return height; }

	public GameScreen saveState() { return new GameScreen(width, height); }

	public void restoreState(GameScreen s) {
		width = s.width;
		height = s.height;
	}

	public void resetState() {
		width = baseWidth;
		height = baseHeight;
	}
}
