/*
 * An image sprite that claims every tap: onTap returns true and does nothing else. It holds a
 * level scene reference.
 */
package app.game.level;

import widget.ImageSprite;
import input.TouchEvent;
import texture.Texture;

class PassThroughButton extends ImageSprite {

	final LevelScene gameScene;

	PassThroughButton( LevelScene gameScene, float x, float y,
							  Texture texture ) {
		super( x, y, texture );
		this.gameScene = gameScene;
	}

	@Override
	public boolean onTap( TouchEvent pointer, float localX, float localY ) {
		return true;
	}
}
