// Stand-in for the game engine: a touch area.
package input;

public interface TouchArea {
	boolean contains(float x, float y);

	boolean onTap(TouchEvent e, float x, float y);
}
