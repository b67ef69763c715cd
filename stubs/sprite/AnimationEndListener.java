// Stand-in for the game engine: called when a sprite's frame animation ends.
package sprite;

public interface AnimationEndListener {
	void onFinished(TexturedSprite sprite);
}
