// Stand-in for the game engine: a textured sprite used as a touch target.
package widget;

import region.Dimension;
import sprite.BackgroundLayer;
import texture.Texture;

public class ImageSprite extends BackgroundLayer {
	public ImageSprite(float x, float y, Texture texture) { super(x, y, texture); }

	public ImageSprite(float x, float y, Texture texture, Dimension size) { super(x, y, texture, size); }
}
