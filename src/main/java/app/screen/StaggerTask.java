package app.screen;

import action.DelayAction;
import action.FadeAction;
import action.PulseAction;
import action.Sequence;
import com.ezjoynetwork.cyrinia.GameApp;

/**
	 Task that staggers the sprites: each one pulses and fades in after
	 an increasing delay.
*/
class StaggerTask implements Runnable {

	/**
	 * Allow the task to reference the parent.
	 */
	final ResultScreen owner;

	/**
	 * @param owner ResultScreen instance
	 */
	StaggerTask(ResultScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		for (int i = 0; i < owner.starCount; i++) {
			// Sprite i waits i * 0.6 + 0.36, for example 1.56 for i = 2. The pulse and the fade
			// below use the same delay, so each sprite pulses as it fades in.
			owner.stars[i].runAction(new Sequence(new StaggerCallback(this),
													new DelayAction((float)(i) * 0.3f * 2 + 0.36f),
													new PulseAction(0.3f, 10.0f * GameApp.scale,
																	GameApp.scale)));

			owner.stars[i].runAction(new Sequence(new DelayAction((float)(i) * 0.6f + 0.36f),
													new FadeAction(0.3f)));
		}
	}

}
