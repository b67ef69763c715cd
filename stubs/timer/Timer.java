// Stand-in for the game engine: a repeating timer driven by the engine loop.
package timer;

public class Timer {
	private final float interval;
	private float elapsed;

	public Timer(float seconds) { interval = seconds; }

	/** Fires once per whole interval passed. */
	public void onUpdate(float dt) {
		elapsed += dt;
		while (interval > 0 && elapsed >= interval) {
			elapsed -= interval;
			onTimePassed();
		}
	}

	public void reset() { elapsed = 0; }

	protected void onTimePassed() { onExpire(); }

	protected void onExpire() {}
}
