// Stand-in for the game engine: size of a quad.
package region;

public class Dimension {
	private final float width, height;

	public Dimension(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() { return width; }

	public float getHeight() { return height; }
}
