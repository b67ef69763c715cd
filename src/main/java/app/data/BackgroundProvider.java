package app.data;

import app.ads.TextureConfig;
import texture.Texture;

/**
 * The background and overlay textures a level names, or null where it names none.
 */
public class BackgroundProvider {
	private Texture background;
	private Texture overlay;

	public void load(LevelData level) {
		background = level.getBackground() < 0 ? null : TextureConfig.INSTANCE.getTexture(level.getBackground());
		overlay = level.getOverlay() < 0 ? null : TextureConfig.INSTANCE.getTexture(level.getOverlay());
	}

	public Texture getBackground() {
		return background;
	}

	public Texture getOverlay() {
		return overlay;
	}
}
