/*
 * Removes the BombBall reached through its listener from that ball's own board.
 */
package app.cyrinia.board;

class BombTask implements Runnable{

	final BombListener listener;
	
	BombTask(BombListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run() {
		 listener.owner.board.removeBubble( listener.owner );
	}

}
