// Stand-in for the game engine: a touch in scene coordinates.
package input;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
	private final int action;
	private final float x, y;
	private final MotionEvent motionEvent;

	public TouchEvent(int action, float x, float y) { this(action, x, y, null); }

	public TouchEvent(int action, float x, float y, MotionEvent motionEvent) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.motionEvent = motionEvent;
	}

	public int getAction() { return action; }
	public float getX() { return x; }
	public float getY() { return y; }
	public MotionEvent getMotionEvent() { return motionEvent; }
}
