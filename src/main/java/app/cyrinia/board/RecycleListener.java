package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;
import app.sprites.GlowOrb;

class RecycleListener implements i_2<b_2> {
	final GameBoard owner;
	private final GlowOrb effect;

	RecycleListener(GameBoard board,GlowOrb effect) {
		this.owner = board;
		this.effect = effect;
	}

	/**
	 * Moves the orb from the active effects back into the point effect pool for reuse.
	 */
	public void a(f_2 modifier, b_2 item) {
		owner.activeEffects.remove(effect);
		owner.pointEffectPool.offer(effect);
	}
}
