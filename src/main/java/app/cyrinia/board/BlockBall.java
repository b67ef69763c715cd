/*
 * A board piece that always hands texture 32 to Piece, whatever its type.
 */
package app.cyrinia.board;

import app.ads.TextureConfig;

public class BlockBall extends Piece {	
	 public BlockBall(int row, int col, float size, int type, GameBoard board) {
		super(row, col, size, type, TextureConfig.INSTANCE.getTexture(32), board);
	}
}
