package app.cyrinia.board;

/**
 * Pairs a piece with a value; it starts with no piece and zero value.
 */
public class PieceHolder {
	final GameBoard owner;
	public Piece piece;
	public float value;
	
	public PieceHolder(GameBoard gameBoard) {
		this.owner = gameBoard;
		piece = null;
		value = 0;
	}
}
