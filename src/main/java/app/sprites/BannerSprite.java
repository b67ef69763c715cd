/*
 * Particle emitter at a fixed point whose spread is sized from texture 143's height and
 * GameApp.scale.
 */
package app.sprites;

import emitter.PointEmitter;
import modifier.AngleRange;
import modifier.Lifetime;
import modifier.SpawnArea;
import modifier.Velocity;
import modifier.Wobble;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import particle.Entity;
import app.ads.TextureConfig;

public class BannerSprite extends Entity {
	public BannerSprite(float x, float y) {
		super(new PointEmitter(x, y), 50F, 50F, 250, TextureConfig.INSTANCE.getTexture(143));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Height 16 at scale 1.5 gives r 48, so SpawnArea gets (-48, 48, -48, 0) and Wobble gets
		// (0, -96).
		float r = TextureConfig.INSTANCE.getTexture(143).getHeight()  * GameApp.scale * 2;
		add(new SpawnArea(-r, r, -r, 0));
		add(new Wobble(0, -r * 2));
		add(new AngleRange(0, 360));

		add(new Velocity(0.1f, GameApp.scale * 0.6f, 0.0f, 1.0f));
		add(new Lifetime(1.0f));
	}
}
