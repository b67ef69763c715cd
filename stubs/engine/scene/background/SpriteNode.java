// Stand-in for the game engine: a scene background made of a sprite.
package engine.scene.background;

import sprite.BackgroundLayer;

public class SpriteNode {
	public final BackgroundLayer sprite;

	public SpriteNode(BackgroundLayer sprite) { this.sprite = sprite; }
}
