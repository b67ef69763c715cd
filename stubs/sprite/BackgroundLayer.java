// Stand-in for the game engine: a textured quad.
package sprite;

import region.Dimension;
import scene.Layer;
import texture.Texture;

public class BackgroundLayer extends Layer {
	private final Texture texture;
	private final boolean sizedByTexture;

	public BackgroundLayer(float x, float y, Texture texture) {
		super(x, y, texture.getWidth(), texture.getHeight());
		this.texture = texture;
		sizedByTexture = true;
	}

	public BackgroundLayer(float x, float y, Texture texture, Dimension size) {
		this(x, y, size.getWidth(), size.getHeight(), texture, size);
	}

	public BackgroundLayer(float x, float y, float width, float height, Texture texture, Dimension size) {
		super(x, y, width, height);
		this.texture = texture;
		sizedByTexture = false;
	}

	public Texture getTexture() { return texture; }

	/** A sprite built before its texture's file could be read takes the size once it can. */
	private void measure() {
		if (sizedByTexture && getBaseWidth() == 0 && texture.getWidth() > 0)
			setSize(texture.getWidth(), texture.getHeight());
	}

	@Override
	public float getWidth() {
		measure();
		return super.getWidth();
	}

	@Override
	public float getHeight() {
		measure();
		return super.getHeight();
	}
}
