// Stand-in for the game engine: a solid coloured rectangle.
package shape;

import region.Dimension;
import sprite.BackgroundLayer;

public class SolidSprite extends BackgroundLayer {
	public SolidSprite(float x, float y, float width, float height, Dimension size) {
		super(x, y, width, height, null, size);
	}
}
