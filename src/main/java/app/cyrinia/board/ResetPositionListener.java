package app.cyrinia.board;

import com.ezjoynetwork.cyrinia.GameApp;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class ResetPositionListener implements i_2<b_2> {
	final GameBoard owner;
	 private final Piece piece;
	  private final float x;
	  private final float y;

	ResetPositionListener(GameBoard board, Piece piece,float x,float y) {
		this.owner = board;
		this.piece = piece;
		this.x = x;
		this.y = y;
	}
	
	   /**
	    * Uses the coordinates captured at construction, then repeats the last two setup calls of
	    * the Piece constructor.
	    */
	   public void a(f_2 modifier, b_2 item) {
		      piece.f(x, y);
		      piece.i(0.0F, 0.0F);
		      piece.j(GameApp.scale);
		   }

}
