// Stand-in for the game engine: loads one texture file from the assets into a GL texture page.
package engine.texture.region;

import engine.buffer.Cache;
import engine.texture.GlTexture;
import texture.Texture;

public final class TextureLoader {
	private static String directory = "";

	public static void setDirectory(String dir) { directory = dir; }

	/** host: the scene host asking for it (unused); x, y: the place in the page (unused). */
	public static Texture loadTexture(GlTexture page, Object host, String file, int x, int y) {
		if (host instanceof android.content.Context && Texture.context == null) Texture.context = (android.content.Context) host;
		Texture t = new Texture(directory, file);
		t.getWidth();
		Cache.get().add(t);
		return t;
	}
}
