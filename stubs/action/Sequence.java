// Stand-in for the game engine: runs actions one after another.
package action;

import core.Source;
import entity.Event;

public class Sequence extends Source {
	private final Source[] steps;
	private int index;

	public Sequence(Source... steps) { this(null, steps); }

	public Sequence(Listener listener, Source... steps) {
		super(0, listener);
		this.steps = steps;
		for (Source s : steps) duration += s.getDuration();
	}

	@Override
	public float onUpdate(float dt, Event target) {
		if (isFinished()) return 0;
		float used = 0;
		while (index < steps.length) {
			used += steps[index].onUpdate(dt - used, target);
			if (!steps[index].isFinished()) return used;
			index++;
		}
		finish();
		fire(target);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		index = 0;
		for (Source s : steps) s.reset();
	}
}
