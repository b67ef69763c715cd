// Stand-in for the game engine: a GL texture page (nothing is uploaded here).
package engine.texture;

public class GlTexture {
	public final int width, height;
	public final Format format;

	public GlTexture(int width, int height, Format format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}
}
