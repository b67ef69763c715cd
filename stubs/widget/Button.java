// Stand-in for the game engine: a menu item that is clicked on a down touch.
package widget;

import input.TouchEvent;
import texture.Texture;

public class Button extends ImageSprite {
	public Button(Texture texture) { super(0, 0, texture); }

	public void onClick() {}

	@Override
	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.getAction() != TouchEvent.ACTION_DOWN) return false;
		onClick();
		return true;
	}
}
