// Stand-in for the game engine: a touch area.
package be;

import input.TouchEvent;

public interface e_2 {
	boolean contains(float x, float y);

	boolean onTap(TouchEvent e, float x, float y);
}
