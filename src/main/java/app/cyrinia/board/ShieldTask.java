/*
 * Removes the ShieldBall held by its listener from that ball's board.
 */
package app.cyrinia.board;

class ShieldTask implements Runnable{

	final ShieldListener listener;
	
	ShieldTask(ShieldListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run() {
		 listener.owner.board.removeBubble( listener.owner );
	}

}
