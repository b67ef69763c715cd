// Stand-in for the game engine: runs actions side by side; done when all are.
package action;

import core.Source;
import entity.Event;

public class Parallel extends Source {
	private final Source[] parts;

	public Parallel(Source... parts) { this(null, parts); }

	public Parallel(Listener listener, Source... parts) {
		super(0, listener);
		this.parts = parts;
		for (Source s : parts) duration = Math.max(duration, s.getDuration());
	}

	@Override
	public float onUpdate(float dt, Event target) {
		if (isFinished()) return 0;
		float used = 0;
		boolean done = true;
		for (Source s : parts) {
			if (!s.isFinished()) used = Math.max(used, s.onUpdate(dt, target));
			done &= s.isFinished();
		}
		if (done) {
			finish();
			fire(target);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (Source s : parts) s.reset();
	}
}
