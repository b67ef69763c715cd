/*
 * Particle burst on a circle emitter that stays dormant until activate() is called, and
 * deactivate() halts it again. The constructor stacks angle, flash, colour, velocity, orbit,
 * colour-tween and lifetime modifiers on the entity.
 */
package app.sprites;

import emitter.CircleEmitter;
import modifier.AngleRange;
import modifier.Color;
import modifier.ColorTween;
import modifier.Lifetime;
import modifier.Orbit;
import modifier.Velocity;
import com.ezjoynetwork.cyrinia.GameApp;
import particle.Entity;
import effect.Flash;
import render.RenderContext;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

public class ActivatableSprite extends Entity {
	private boolean active = false;
	
	public ActivatableSprite(float x, float y, float z) {
		super(new CircleEmitter(x, y, z), 100F, 200F, 400, TextureConfig.INSTANCE.getTexture(13));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		add(new AngleRange(0, 360));
		add(new Flash(x, y, 1.0f));

		add(new Color(0f, 1f, 0f, 1f, 0f, 1f));
		add(new Velocity(0.1f, GameApp.scale * 1.5f, 0.0f, 1.0f));

		add(new Orbit(0, 720, 0f, 1.0f));
		add(new ColorTween(1.0f,0.5f,0.0f, 1f));

		add(new Lifetime(1.0f));
	}
	
	@Override
	public void activate() {
		active = true;
	}
	
	@Override
	public void update(float deltaTime) {
		// While inactive the inherited update is skipped entirely, so particles freeze in place
		// and resume from the same state when reactivated.
		if(active)
			super.update(deltaTime);
	}
	
	@Override
	public void draw(GL10 gl, RenderContext context) {
		if(active)
			super.draw(gl, context);
	}
	
	@Override
	public void deactivate() {
		active = false;
	}
}
