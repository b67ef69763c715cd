// Stand-in for the game engine: a timed action run on an entity.
package core;

import action.Listener;
import entity.Event;

public abstract class Source {
	protected float duration, elapsed;
	protected Listener listener;
	private boolean started, finished;

	public Source(float duration) { this(duration, null); }

	public Source(float duration, Listener listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Advances the action by dt and returns the part of dt it used. */
	public float onUpdate(float dt, Event target) {
		if (finished) return 0;
		if (!started) {
			started = true;
			onStart(target);
		}
		float used = Math.min(dt, duration - elapsed);
		if (used < 0) used = 0;
		elapsed += used;
		onApply(target, duration <= 0 ? 1 : elapsed / duration);
		if (elapsed >= duration) {
			finished = true;
			fire(target);
		}
		return used;
	}

	public boolean isFinished() { return finished; }

	public float getDuration() { return duration; }

	public void reset() {
		elapsed = 0;
		started = finished = false;
	}

	protected void onStart(Event target) {}

	protected void onApply(Event target, float progress) {}

	protected void fire(Event target) { Listener.fire(listener, this, target); }

	protected void finish() { finished = true; }

	protected static float lerp(float from, float to, float p) { return from + (to - from) * p; }
}
