package app.cyrinia.board;

import com.ezjoynetwork.cyrinia.GameApp;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class RandomSpeedListener implements i_2<b_2> {
	final GameBoard owner;
    private final Piece piece;

	RandomSpeedListener(GameBoard board,Piece piece) {
		this.owner = board;
        this.piece = piece;
	}
	  public void a(f_2 modifier, b_2 item) {
	      // The value ranges from 400 to just under 600 times GameApp.scale.
	      piece.i(400.0F * GameApp.scale * (1.0F + 0.5F * owner.random.nextFloat()));
	   }

}
