/*
 * Plays a one-shot explosion animation: explodeAt resets this layer and a half-transparent shadow
 * copy on the same texture, then gives each a parallel set of drift, sway, pulse and fade actions.
 * The shadow is held only in a field, so update and draw forward to it explicitly, and draw paints
 * it first so it sits beneath the main sprite. Calling explodeAt again restarts both, since
 * earlier actions are cleared.
 */
package app.scenes;

import modifier.BounceAction;
import action.DelayAction;
import action.Drift;
import action.Interpolate;
import action.Loop;
import action.Parallel;
import action.PulseAction;
import action.Sequence;
import action.TintTo;
import sprite.BackgroundLayer;
import texture.Texture;
import render.RenderContext;
import graphics.Colors;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

public class ExplosionEffect extends BackgroundLayer {
	private final BackgroundLayer shadow;

	public ExplosionEffect(float x, float y, Texture texture) {
		// Assign the atlasTexture to the layer
		super(x, y, texture, TextureConfig.INSTANCE.createDimension(texture.getWidth(), texture.getHeight()));
		
		// Assign a shadow
		shadow = new BackgroundLayer(x, y, texture, TextureConfig.INSTANCE.createDimension(texture.getWidth(), texture.getHeight()));

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		shadow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		shadow.onUpdate(deltaTime);
	}

	public void explodeAt(float x, float y, float scale) {
		// Set the size of this sprite on screen
		float size = 48f * GameApp.scale;
		// Scale maps the texture height to 48 units: height 96, GameApp.scale 2 and scale 1 give
		// 0.5 × 2 × 1 = 1, and size 96 makes the drift span 288.
		float textureSize = 48f / getHeight();
		float spriteScale = textureSize * GameApp.scale * scale;
		
		clearActions();
		setAlpha(1.0f);
		setScale(spriteScale);
		setPosition(x, y);
		
		// The sway target lies 3% of size past the X position just set.
		float offsetX = getCurrentX() + 0.03f * size;
		
		addAction(new Parallel(
				new Drift(2, getCurrentY(), getCurrentY() - 3 * size),
				new Sequence(
						new DelayAction(0.5f),
						new BounceAction(1.5f)
					),
				new Loop(
						new Sequence(
								new Interpolate(0.3f, getCurrentX(), offsetX),
								new Interpolate(0.3f, offsetX, getCurrentX())
								)
						),
				new Sequence(
						new PulseAction(0.3f, spriteScale * 0.2f, spriteScale * 1.5f, getWidth() / 2, getHeight() / 2),
						new PulseAction(0.3f, spriteScale * 1.5f, spriteScale * 1.0f, getWidth() / 2, getHeight() / 2)
					)
			));
		
		shadow.clearActions();
		shadow.setAlpha(0.5f);
		shadow.setPosition(x, y);
		shadow.setScale(spriteScale);
		
		// The shadow uses the main layer's coordinates, so it drifts and sways along the same
		// path, while its own pulse grows to 5× spriteScale over 0.8.
		shadow.addAction(new Parallel(
						new Drift(2, getCurrentY(), getCurrentY() - 3 * size),
						new Loop(
								new Sequence(
										new Interpolate(0.3f, getCurrentX(), offsetX),
										new Interpolate(0.3f, offsetX, getCurrentX())
									)
								),
						new PulseAction(0.8f, spriteScale * 0.2f, spriteScale * 5f, getWidth() / 2, getHeight() / 2),
						new TintTo(0.8f, 0.5f, 0.0f, Colors.DEFAULT)
					)
				);
	}

	@Override
	public void draw(GL10 gl, RenderContext context) {
		shadow.onDraw(gl, context);
		super.draw(gl, context);
	}
}
