/*
 * Once its action finishes, removes the glow orb from the board's active effects and returns it to
 * pointEffectPool for reuse.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;
import app.sprites.GlowOrb;

class RecycleListener implements Listener<Event> {
	final GameBoard owner;
	private final GlowOrb effect;

	RecycleListener(GameBoard board,GlowOrb effect) {
		this.owner = board;
		this.effect = effect;
	}

	public void onFinished(Source modifier, Event item) {
		owner.activeEffects.remove(effect);
		owner.pointEffectPool.offer(effect);
	}
}
