// Stand-in for the game engine: a bitmap font's id, glyph texture, characters and spacing.
package resources;

import java.util.ArrayList;
import java.util.List;

public class FontDefinition {
	public final int fontId, textureId;
	public final String chars;
	public final float spacing;
	public final List<CharSpacing> spacings = new ArrayList<>();

	public FontDefinition(int fontId, int textureId, String chars, float spacing) {
		this.fontId = fontId;
		this.textureId = textureId;
		this.chars = chars;
		this.spacing = spacing;
	}
}
