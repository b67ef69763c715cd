/*
 * Particle ring at a point with a SpawnArea of ±radius on both axes, using the same angle, colour,
 * velocity-scale, orbit, colour-tween and lifetime setup as ActivatableSprite but with no on/off
 * flag or flash.
 */
package app.sprites;

import emitter.PointEmitter;
import modifier.AngleRange;
import modifier.Color;
import modifier.ColorTween;
import modifier.Lifetime;
import modifier.Orbit;
import modifier.SpawnArea;
import modifier.Velocity;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import particle.Entity;
import app.ads.TextureConfig;

public class PulseRing extends Entity {
	public PulseRing(float x, float y, float radius) {
		super(new PointEmitter(x, y), 100F, 200F, 400, TextureConfig.INSTANCE.getTexture(13));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		add(new AngleRange(0, 360));
		// Radius 20 gives SpawnArea (-20, 20, -20, 20).
		add(new SpawnArea(-radius, radius, -radius, radius));
		
		add(new Color(1f, 1f, 1f, 1f, 0f, 0.0f));
		add(new Velocity(GameApp.scale, 0.1f, 0.0f, 1.0f));
		
		add(new Orbit(0, 720, 0f, 1.0f));
		add(new ColorTween(1.0f,0.5f,0.0f, 1f));
		
		add(new Lifetime(1.0f));
	}
}
