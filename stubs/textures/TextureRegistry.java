// Stand-in for the game engine: maps ids to texture files (and tiles of them) under the assets.
package textures;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import engine.core.Config;
import region.Dimension;
import texture.ButtonTexture;
import texture.Texture;

/**
 * Keeps one ButtonTexture per id in a map, which the subclass fills once through registerTextures
 * then registerAnimations on the first load or lookup. load sets the shared asset context and
 * directory, and passes each texture with a positive width to the manager. The page size is
 * ignored.
 */
public abstract class TextureRegistry {
	private final Map<Integer, ButtonTexture> textures = new HashMap<>();
	private String directory;
	private boolean registered;

	/** The GL page size; pages are not used here. */
	protected TextureRegistry(int pageWidth, int pageHeight) {}

	protected abstract void registerTextures();

	protected abstract void registerAnimations();

	private void register() {
		if (registered) return;
		registered = true;
		registerTextures();
		registerAnimations();
	}

	protected void addTexture(int id, String file) { addTexture(id, file, 1, 1); }

	protected void addTexture(int id, String file, int cols, int rows) {
		textures.put(id, new ButtonTexture(directory, file, cols, rows));
	}

	/** Registers newId as tile (col, row) of a cols x rows grid on textureId. */
	protected void addAnimation(int textureId, int newId, int col, int row, int cols, int rows) {
		textures.put(newId, new ButtonTexture(textures.get(textureId), col, row, cols, rows));
	}

	/** Reads the size of every registered file from the app's assets under dir. */
	public void load(Context context, Config.TextureManager manager, String dir) {
		Texture.context = context;
		directory = dir;
		register();
		for (ButtonTexture t : textures.values()) {
			t.setDirectory(dir);
			if (t.getWidth() > 0) manager.load(t);
		}
	}

	public ButtonTexture getTiledTexture(int id) {
		register();
		ButtonTexture t = textures.get(id);
		if (t == null) android.util.Log.w("TextureRegistry", "no texture " + id);
		return t;
	}

	public Texture getTexture(int id) { return getTiledTexture(id); }
	public Texture texture(int id) { return getTexture(id); }
	public ButtonTexture getRegion(int id) { return getTiledTexture(id); }
	public ButtonTexture getAnimation(int id) { return getTiledTexture(id); }
	public ButtonTexture textureRegion(int id) { return getTiledTexture(id); }
	public ButtonTexture getTextureSet(int id) { return getTiledTexture(id); }

	public Dimension createDimension(float w, float h) { return new Dimension(w, h); }
	public Dimension getRegion(float w, float h) { return createDimension(w, h); }
	public Dimension getSize(float w, float h) { return createDimension(w, h); }
	public Dimension createSize(float w, float h) { return createDimension(w, h); }
	public Dimension getSource(float w, float h) { return createDimension(w, h); }
	public Dimension getDimension(float w, float h) { return createDimension(w, h); }
	public Dimension bounds(float w, float h) { return createDimension(w, h); }
	public Dimension createSolidTexture(float w, float h) { return createDimension(w, h); }
	public Dimension createTexture(float w, float h) { return createDimension(w, h); }
}
