// Stand-in for the game engine: scale tween (x and y).
package engine.modifier;

import action.Listener;
import core.Source;
import entity.Event;

public class Scale extends Source {
	private final float fromX, toX, fromY, toY;

	public Scale(float duration, float from, float to) { this(duration, from, to, from, to); }

	public Scale(float duration, float fromX, float toX, float fromY, float toY) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onApply(Event target, float p) { target.setScale(lerp(fromX, toX, p), lerp(fromY, toY, p)); }
}
