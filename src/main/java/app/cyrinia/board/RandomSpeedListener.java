/*
 * When its action finishes, sets the piece's vertical velocity to 400 * GameApp.scale times 1 to
 * 1.5; scale 1 and a random draw of 0.5 give 500.
 */
package app.cyrinia.board;

import com.ezjoynetwork.cyrinia.GameApp;

import entity.Event;
import action.Listener;
import core.Source;

class RandomSpeedListener implements Listener<Event> {
	final GameBoard owner;
    private final Piece piece;

	RandomSpeedListener(GameBoard board,Piece piece) {
		this.owner = board;
        this.piece = piece;
	}
	  public void onFinished(Source modifier, Event item) {
	      piece.setVelocityY(400.0F * GameApp.scale * (1.0F + 0.5F * owner.random.nextFloat()));
	   }

}
