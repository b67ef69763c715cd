// Stand-in for the game engine: a plain colour scene background.
package engine.scene.background;

public class Color {
	public final float red, green, blue;

	public Color(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
