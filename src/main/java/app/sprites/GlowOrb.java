/*
 * Particle glow that follows a board piece: the emitter starts at the origin, and each call to
 * syncPosition moves it onto the piece. The color field remembers the Color modifier in use, so
 * setColor can remove it before adding its replacement.
 */
package app.sprites;

import app.cyrinia.board.Piece;
import emitter.PointEmitter;
import modifier.AngleRange;
import modifier.Color;
import modifier.Lifetime;
import modifier.SpawnArea;
import modifier.Velocity;
import modifier.Wobble;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import particle.Entity;
import app.ads.TextureConfig;

public class GlowOrb extends Entity {
	private final float lifeTime;
	private Color color;

	public GlowOrb(float bubbleWidth, float lifeTime) {
		super(new PointEmitter(0, 0), 50, 50, 50, TextureConfig.INSTANCE.getTexture(11));

		// lifeTime sets both the last Velocity argument and the Lifetime.
		this.lifeTime = lifeTime;

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		float area = bubbleWidth * 3;
		add(new SpawnArea(-area, area, -area, area));
		add(new Wobble(0, area * 2));
		add(new AngleRange(0, 360));

		color = new Color(1.0f, 1.0f, 1.0f);
		add(color);

		add(new Velocity(GameApp.scale * 0.6f, 0.01f, 0.0f, this.lifeTime));
		add(new Lifetime(this.lifeTime));
	}
	
	public void setColor(float r, float g, float b) {
		// Removing first keeps the previous tint from staying attached alongside the new one.
		remove(color);
		color = new Color(r, g, b);
		add(color);
	}

	public void syncPosition(Piece piece) {
		PointEmitter p = (PointEmitter) getEmitter();
		// A piece at (100, 200) with base size 40 × 40 puts the emitter at (120, 230).
		p.setCenter(piece.getCurrentX() + (piece.getBaseWidth() / 2f), piece.getCurrentY() + (piece.getBaseHeight() * 0.75f));
	}

	

}
