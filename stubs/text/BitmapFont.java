// Stand-in for the game engine: a fixed-cell bitmap font (one tile per character).
package text;

import resources.CharSpacing;
import resources.FontDefinition;
import texture.ButtonTexture;

public class BitmapFont {
	private final FontDefinition definition;
	private final ButtonTexture glyphs;

	public BitmapFont(FontDefinition definition, ButtonTexture glyphs) {
		this.definition = definition;
		this.glyphs = glyphs;
	}

	/** The glyph cell width. */
	public float getWidth() { return glyphs.getTileWidth(); }

	public float getLineHeight() { return glyphs.getTileHeight(); }

	/** Advance of one character, in pixels. */
	public float getCharWidth(char c) {
		float advance = 1 + definition.spacing;
		for (CharSpacing s : definition.spacings)
			if (s.character == c) advance -= s.left + s.right;
		return advance * getWidth();
	}

	public float getStringWidth(String text) {
		float width = 0;
		for (int i = 0; i < text.length(); i++) width += getCharWidth(text.charAt(i));
		return width;
	}
}
