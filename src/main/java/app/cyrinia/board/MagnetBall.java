/*
 * A board piece of type 9, drawn with texture 30, that spins without end about its own centre.
 */
package app.cyrinia.board;

import action.Loop;
import action.RotateAround;
import app.ads.TextureConfig;

public class MagnetBall extends Piece {

	public MagnetBall(int row, int col, float size, GameBoard board) {
		super(row, col, size, 9, TextureConfig.INSTANCE.getTexture(30), board);
		// Pivoting at half the width and height keeps the spin centred, and Loop repeats the full
		// turn.
		addAction(new Loop(new RotateAround( 2.0f, 0.0f, 360.0f, getWidth()/2.0f, getHeight()/2.0f)));
	}

}
