// Stand-in for the game engine: per-character trims of a bitmap font glyph, in cell widths.
package resources;

public class CharSpacing {
	public final char character;
	public final float left, right;

	public CharSpacing(char character, float left, float right) {
		this.character = character;
		this.left = left;
		this.right = right;
	}
}
