// Stand-in for the game engine: math helpers.
package util;

public final class MathUtil {
	public static float clamp(float min, float max, float v) {
		return v < min ? min : v > max ? max : v;
	}
}
