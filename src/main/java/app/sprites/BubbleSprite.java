package app.sprites;

import app.cyrinia.board.Piece;
import emitter.PointEmitter;
import modifier.AngleRange;
import modifier.Lifetime;
import modifier.SpawnArea;
import modifier.Velocity;
import modifier.Wobble;
import texture.Texture;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import particle.Entity;

public class BubbleSprite extends Entity {
	private final float lifeTime;

	public BubbleSprite(float bubbleWidth, Texture texture, float lifeTime) {
		super(new PointEmitter(0, 0), 10, 10, 3, texture);
		// The lifeTime argument is also the last Velocity argument and the
		// particle Lifetime.
		this.lifeTime = lifeTime;

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Spread scales with the bubble, e.g. width 20 gives a spawn square of ±32 and a wobble of
		// 64.
		float area = bubbleWidth * 1.6f;
		add(new SpawnArea(-area, area, -area, area));
		add(new Wobble(0, area * 2));
		add(new AngleRange(0, 360));
		add(new Velocity(GameApp.scale * 0.5f, GameApp.scale * 1.0f, 0.0f, this.lifeTime));
		add(new Lifetime(this.lifeTime));
	}
	
	/**
	 * Synchronize the position of the bubble with the given piece
	 */
	public void syncPosition(Piece piece) {
		// Assumes the emitter is still the PointEmitter passed to super.
		PointEmitter p = (PointEmitter) getEmitter();
		// Centered horizontally on the piece, three quarters down its base height.
		p.setCenter(piece.getCurrentX() + (piece.getBaseWidth() / 2f), piece.getCurrentY() + (piece.getBaseHeight() * 0.75f));
	}
}
