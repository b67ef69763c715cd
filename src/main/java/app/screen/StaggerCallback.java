package app.screen;

import action.Listener;
import app.ads.SoundConfig;
import entity.Event;
import core.Source;

/**
	 Callback for each animation in the stagger task.

	 This plays sound effect 3.
*/
class StaggerCallback implements Listener<Event> {

	/**
	 * Allow the callback to reference the parent.
	 */
	final StaggerTask owner;

	/**
	 * @param owner StaggerTask instance
	 */
	StaggerCallback(StaggerTask owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Source stream, Event e) {
		// This fires once per sprite sequence it is attached to, giving one sound per staggered
		// sprite.
		SoundConfig.INSTANCE.playEffect(3);
	}

}
