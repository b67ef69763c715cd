/*
 * Removes the piece from its board, shows its points at its position when positive, then calls
 * popBubble on it; points and position are read after removal.
 */
package app.cyrinia.board;

class GameOverTask implements Runnable{
	
	final GameOverListener listener;
	
	GameOverTask( GameOverListener listener ){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		
		
		this.listener.owner.board.removeBubble( this.listener.owner );
		int score = this.listener.owner.getPoints();
		
		if ( 0 < score ){
			this.listener.owner.board.showScoreLabel(this.listener.owner.getX(), this.listener.owner.getY(), score, 1.0f);
		}
		
		this.listener.owner.board.popBubble( this.listener.owner );
	}
}
