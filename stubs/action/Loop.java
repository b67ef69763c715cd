// Stand-in for the game engine: repeats an action forever.
package action;

import core.Source;
import entity.Event;

public class Loop extends Source {
	private final Source body;

	public Loop(Source body) {
		super(Float.POSITIVE_INFINITY);
		this.body = body;
	}

	@Override
	public float onUpdate(float dt, Event target) {
		float used = 0;
		while (true) {
			float u = body.onUpdate(dt - used, target);
			used += u;
			if (!body.isFinished()) return dt;
			body.reset();
			if (u <= 0) return dt;
		}
	}

	@Override
	public void reset() {
		super.reset();
		body.reset();
	}
}
