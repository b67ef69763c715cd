/*
 * Removes the SpecialPiece held by its listener from that piece's board.
 */
package app.cyrinia.board;

class ResultDialogTask implements Runnable{

	final ResultDialogListener listener;
	
	ResultDialogTask(ResultDialogListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		 this.listener.owner.board.removeBubble(this.listener.owner);
	}
}
