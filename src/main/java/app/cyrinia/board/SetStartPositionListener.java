package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class SetStartPositionListener implements i_2<b_2> {
	final GameBoard owner;

	SetStartPositionListener(GameBoard owner) {
		this.owner = owner;
	}

	/**
	 * Reads loadX and loadY when called, not when the listener was built.
	 */
	public void a(f_2 modifier, b_2 item) {
		item.f(owner.loadX,owner.loadY);
	}

}
