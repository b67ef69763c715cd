package app.cyrinia.board;

import app.ads.TextureConfig;

public class BlockBall extends Piece {	
	 public BlockBall(int baseX, int baseY, float bounceHeight, int type, GameBoard board) {
		// Every type shares texture 32; type only goes to Piece.
		super(baseX, baseY, bounceHeight, type, TextureConfig.INSTANCE.getTexture(32), board);
	}
}
