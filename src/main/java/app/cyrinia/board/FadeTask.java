/*
 * Follows FadeListener to ExplodeTask to ExplodeListener to reach the exploding piece, then
 * removes it from its board.
 */
package app.cyrinia.board;

class FadeTask implements Runnable{

	final FadeListener listener;
	
	FadeTask(FadeListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void run() {
		 listener.owner.listener.owner.board.removeBubble( listener.owner.listener.owner );
	}

}
