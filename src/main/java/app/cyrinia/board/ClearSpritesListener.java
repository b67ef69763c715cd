package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class ClearSpritesListener implements i_2<b_2> {
	final GameBoard owner;

	ClearSpritesListener(GameBoard board) {
		this.owner = board;
	}

	/**
	 * Empties every active effect without returning any of them to a pool.
	 */
	public void a(f_2 modifier, b_2 item) {
		owner.activeEffects.clear();
	}

}
