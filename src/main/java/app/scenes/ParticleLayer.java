package app.scenes;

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
import region.Dimension;
import scene.Layer;
import render.RenderContext;
import com.ezjoynetwork.cyrinia.GameApp;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

/**
 * Particle Layer spawns 20 different background sprites, each with a <tt>Sequence</tt> action.
 * 
 * After a random delay each sprite runs looped motion, pulse, opacity and sway actions within a <tt>Parallel</tt>.
 */
public class ParticleLayer extends Layer {
	private final Random random = new Random();
	private final RenderContext context;
	/**
	 * Plain array, not children: update and draw below must drive each particle themselves.
	 */
	private final BackgroundLayer particles[];

	public ParticleLayer(RenderContext context) {
		super(0, 0);
		
		this.context = context;
		
		// Get the texture
		Texture particle = TextureConfig.INSTANCE.getTexture(143);
		Dimension d = TextureConfig.INSTANCE.createDimension(particle.getWidth(), particle.getHeight());

		// Create 20 particles based on the texture above
		particles = new BackgroundLayer[20];
		// All 20 particles share one texture and one dimension.
		for(int i = 0; i < particles.length; i++)
			particles[i] = new BackgroundLayer(0, 0, particle, d);
		
		// Turn all the particles on
		spawnAll();
	}

	private void spawnAll() {
		for(int i = 0; i < particles.length; i++)
			resetParticle(particles[i]);
	}	
	
	private void resetParticle(BackgroundLayer particle) {
		// Get random numbers
		float x = context.getWidth() * random.nextFloat();
		// y is in the lower half: from height/2 up to just under height.
		float y = (context.getHeight() / 2.0f) * (1.0f + random.nextFloat());
		// The particle drifts up from y by 0 up to a third of the screen height.
		float amountY = (context.getHeight() / 3.0f) * random.nextFloat();
		// The sway is a fixed 2.4 × scale to the right of x, e.g. 2.4 units at scale 1.
		float swayX = x + (48 * GameApp.scale * 0.05f);
		// A random 0–5 s start delay staggers the particles.
		float delay = 5 * random.nextFloat();
		// scaleSmall is 0.5–1.0 × scale, and scaleLarge is up to 30% larger.
		float scaleSmall = 0.5f * (1.0f + random.nextFloat()) * GameApp.scale;
		float scaleLarge = scaleSmall * (1.0f + (0.3f * random.nextFloat()));
		
		// Reset the blend state of the particles
		particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				
		// Move the particle to the correct place
		particle.setPosition(x, y);
		// Starts invisible; the first TintTo fades it in after the delay.
		particle.setAlpha(0.0f);
		particle.setScale(scaleSmall);
		
		// Start the loop within a sequence
		particle.addAction(new Sequence(
				new DelayAction(delay),
				// Wrap up all the motions and tween within a parallel
				new Parallel(new Loop(new Drift(5, y, y - amountY)), // Show the motion
							 new Loop(new PulseAction(5, scaleSmall, scaleLarge, particle.getWidth() / 2, particle.getHeight() / 2)), // Show the pulse
							 // Change the opacity
							 new Loop(new Sequence(
									 new TintTo(0.5f, 0.0f, 1.0f),
									 new DelayAction(4.0f), 
									 new TintTo(0.5f, 1.0f, 0.0f))),
							 new Loop(new Sequence(
									 new Interpolate(0.3f, x, swayX), 
									 new Interpolate(0.3f, swayX, x)))
						)
					)
				);
	}

	@Override
	protected void drawBackground(GL10 gl) {
	}

	@Override
	protected void drawOverlay(GL10 gl, RenderContext context) {
	}

	/**
	 * Updates all particles
	 */
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// Run through the particles and update them
		for (int i = 0; i < particles.length; i++) {
			BackgroundLayer sprite = particles[i];
			if (sprite != null) {
				// Particles are not children, so without this call their actions would never
				// advance.
				sprite.onUpdate(deltaTime);
			}
		}
	}

	/**
	 * Draws all particles
	 */
	@Override
	public void draw(GL10 gl, RenderContext context) {
		beginDraw(gl);
		// The push/pop pair keeps this layer's transform from leaking past draw.
		gl.glPushMatrix();
		applyTransformations(gl);
		{
			for (int i = 0; i < particles.length; i++) {
				BackgroundLayer sprite = particles[i];
				if (sprite != null) {
					sprite.onDraw(gl, context);
				}
			}
		}
		gl.glPopMatrix();
	}

	@Override
	protected boolean isVisible(RenderContext context) {
		// Reports zero size, no bounds and no hits, so the layer takes no part in hit testing.
		return false;
	}

	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public float[] getBounds(float localX, float localY) {
		return null;
	}
	
	@Override
	public boolean contains(float parentX, float parentY) {
		return false;
	}

	@Override
	public float[] getBoundsArray() {
		return null;
	}

}
