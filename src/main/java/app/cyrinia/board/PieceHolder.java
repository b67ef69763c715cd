package app.cyrinia.board;

/**
 * Pairs a piece with a delay; it starts with no piece and zero delay.
 */
public class PieceHolder {
	final GameBoard owner;
	public Piece piece;
	public float delay;
	
	public PieceHolder(GameBoard gameBoard) {
		this.owner = gameBoard;
		piece = null;
		delay = 0;
	}
}
