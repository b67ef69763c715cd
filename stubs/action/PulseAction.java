// Stand-in for the game engine: uniform scale tween about a centre.
package action;

import action.Listener;
import core.Source;
import entity.Event;

public class PulseAction extends Source {
	private final float from, to, cx, cy;
	private final boolean keepCenter;

	public PulseAction(float duration, float from, float to) { this(duration, from, to, 0, 0, null, true); }

	public PulseAction(float duration, float from, float to, float cx, float cy) { this(duration, from, to, cx, cy, null, false); }

	public PulseAction(float duration, float from, float to, float cx, float cy, Listener listener) { this(duration, from, to, cx, cy, listener, false); }

	private PulseAction(float duration, float from, float to, float cx, float cy, Listener listener, boolean keepCenter) {
		super(duration, listener);
		this.from = from;
		this.to = to;
		this.cx = cx;
		this.cy = cy;
		this.keepCenter = keepCenter;
	}

	@Override
	protected void onStart(Event target) {
		if (!keepCenter) target.setScaleCenter(cx, cy);
	}

	@Override
	protected void onApply(Event target, float p) { target.setScale(lerp(from, to, p)); }
}
