// Stand-in for the game engine: alpha tween from one value to another.
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class TintTo extends Source {
	private final float from, to;
	private final graphics.Colors ease;

	public TintTo(float duration, float from, float to) { this(duration, from, to, graphics.Colors.DEFAULT, null); }

	public TintTo(float duration, float from, float to, Listener listener) { this(duration, from, to, graphics.Colors.DEFAULT, listener); }

	public TintTo(float duration, float from, float to, graphics.Colors ease) { this(duration, from, to, ease, null); }

	private TintTo(float duration, float from, float to, graphics.Colors ease, Listener listener) {
		super(duration, listener);
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	@Override
	protected void onApply(Event target, float p) { target.setAlpha(lerp(from, to, ease.ease(p))); }
}
