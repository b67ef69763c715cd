/*
 * Shows a short burst at a point: spawnAt resets this layer and a second glow layer built on the
 * same texture, centres both on the point, and starts timed fade, rotation and scale actions on
 * each. The glow is reachable only through its field, so update and draw forward to it, and draw
 * paints it before this layer so it appears underneath.
 */
package app.scenes;

import action.DelayAction;
import action.Loop;
import action.Parallel;
import action.PulseAction;
import action.RotateAround;
import action.Sequence;
import action.TintTo;
import sprite.BackgroundLayer;
import render.RenderContext;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

public class GlowTrail extends BackgroundLayer {
	private final BackgroundLayer glow;

	public GlowTrail() {
		// Assign the atlasTexture to the layer
		super(0, 0, 
			TextureConfig.INSTANCE.getTexture(141),
			TextureConfig.INSTANCE.createDimension(
				TextureConfig.INSTANCE.getTexture(141).getWidth(),
				TextureConfig.INSTANCE.getTexture(141).getHeight()
				)
			);	

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// We need an extra glow
		glow = new BackgroundLayer(0, 0, 
			TextureConfig.INSTANCE.getTexture(141),
			TextureConfig.INSTANCE.createDimension(
				TextureConfig.INSTANCE.getTexture(141).getWidth(),
				TextureConfig.INSTANCE.getTexture(141).getHeight()
				)
			);
		
		glow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		glow.onUpdate(deltaTime);
	}

	@Override
	public void draw(GL10 gl, RenderContext context) {
		glow.onDraw(gl, context);
		super.draw(gl, context);
	}

	public void spawnAt(float x, float y) {
		// With GameApp.scale 2, start is 1, end 2 and middle 10: the main layer shrinks from 10 to
		// 1 and then settles at 2, while the glow grows from 1 to 10.
		float start = 0.5f * GameApp.scale;
		float end = 1 * GameApp.scale;
		float middle = 5 * GameApp.scale;
		
		clearActions();
		setAlpha(0.0f);
		setScale(middle);
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
		
		// The fade steps last 0.3 + 0.1 + 0.2 = 0.6, the same total as the scale sequence below,
		// so both end together.
		Sequence fade = new Sequence(
				new TintTo(0.3f, 0, 0.6f),
				new DelayAction(0.1f),
				new TintTo(0.2f, 0.6f, 0)
			);

		RotateAround rotA = new RotateAround(0.3f, 0, 120, getWidth() / 2, getHeight() / 2);
		PulseAction puA = new PulseAction(0.3f, middle, start, getWidth() / 2, getHeight() / 2);
		PulseAction puB = new PulseAction(0.2f, start, end, getWidth() / 2, getHeight() / 2);
				
		addAction(new Parallel(
				fade, 
				new Loop(rotA),
				new Sequence(
						puA,
						new DelayAction(0.1f),
						puB
					)
			));
		
		glow.clearActions();
		glow.setAlpha(0.0f);
		glow.setScale(start);
		glow.setPosition(x - getWidth() / 2, y - getHeight() / 2);
		// The glow's rotation loops at -120 against the main layer's 120, and its pulse waits 0.4,
		// so it grows during the same 0.1 in which its fade ends.
		glow.addAction(new Parallel(
				new Sequence(
						new TintTo(0.4f, 0, 0.5f),
						new TintTo(0.1f, 0.5f, 0)
						),
				new Loop(new RotateAround(0.3f, 0, -120, getWidth() / 2, getHeight() / 2)),
				new Sequence(
						new DelayAction(0.4f),
						new PulseAction(0.1f, start, middle, getWidth() / 2, getHeight() / 2)
					)
		));
	}
}
