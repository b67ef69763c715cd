// Stand-in for the game engine: easing function of a tween.
package graphics;

public interface Colors {
	Colors DEFAULT = t -> t;

	float ease(float t);
}
