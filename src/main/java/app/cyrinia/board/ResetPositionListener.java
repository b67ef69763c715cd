/*
 * When its action finishes, moves the piece to the stored x and y and restores scale GameApp.scale
 * about the top-left corner, the same setup the Piece constructor applies.
 */
package app.cyrinia.board;

import com.ezjoynetwork.cyrinia.GameApp;

import entity.Event;
import action.Listener;
import core.Source;

class ResetPositionListener implements Listener<Event> {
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
	
	   public void onFinished(Source modifier, Event item) {
		      piece.setPosition(x, y);
		      piece.setScaleCenter(0.0F, 0.0F);
		      piece.setScale(GameApp.scale);
		   }

}
