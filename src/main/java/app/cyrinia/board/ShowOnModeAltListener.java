package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class ShowOnModeAltListener implements i_2<b_2> {
	final GameBoard owner;

	ShowOnModeAltListener(GameBoard board) {
		this.owner = board;
	}

	public void a(f_2 modifier, b_2 item) {
        // Reapplies the current scroll speed only in phase 1; otherwise does nothing.
        if (owner.phase == 1) {
            owner.setScrollSpeed(owner.scrollSpeed);
        }
	}

}
