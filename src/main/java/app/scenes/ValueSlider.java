package app.scenes;

import util.MathUtil;
import widget.ImageSprite;
import render.RenderContext;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

public class ValueSlider extends ImageSprite {
	private float targetValue = 0;
	// The value that is 'displayed' (it can be different from currentValue)
	private float displayValue = 0;
	// The current value
	private float currentValue = 0;
	private float velocity = 0;
	private float speed = 0;
	private final float dampening;

	private final int maxValue;

	public ValueSlider() {
		// Select texture
		super(0, 0, TextureConfig.INSTANCE.getTexture(169));
		
		// Respect transparent statements in the texture
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		dampening = 0.5f;
	
		// Get maximum value
		maxValue = TextureConfig.INSTANCE.getTexture(169).getHeight();
		
		// Turn half a turn about the horizontal centre
		setRotationCenter(getBaseWidth() / 2, 0);
		setRotation(180);
	}

	private void syncToStorage() {
		// Only changes larger than 0.00208 are pushed, which limits texture and sprite resizes.
		if(Math.abs(currentValue - displayValue) > 0.00208f) {
			displayValue = currentValue;
			
			// Truncated to whole pixels, e.g. maxValue 200 at 0.5 gives 100.
			float height = (float) ((int)(maxValue * displayValue));
			// Resizes the texture returned for 169 as well as this sprite.
			TextureConfig.INSTANCE.getTexture(169).setHeight((int)height);
			setHeight(height);
		}		
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	
		// Update motion
		if (speed != 0) {
			// Calculate motion
			float change = speed * deltaTime;
	
			// Assign new position
			currentValue += change;
			
			// Assign new velocity
			velocity -= change;
	
			// Clamp motion
			if ((change > 0.0f && currentValue >= targetValue)
					|| (change < 0.0f && currentValue <= targetValue)) {
				currentValue = targetValue;
				velocity = 0.0f;
				speed = 0.0f;
			}

			// Keeps the value within 0..1.
			currentValue = MathUtil.clamp(0, 1, currentValue);
		}
	
		syncToStorage();
	}
	
	@Override
	public void draw(GL10 gl, RenderContext context) {
		gl.glPushMatrix();
		// Shifts by the full height to compensate for the 180° turn about the top edge.
		gl.glTranslatef(0, maxValue, -0.5F);
		super.draw(gl, context);
		gl.glPopMatrix();
	}

	public final void setTargetValue(float value) {
		targetValue = value;
		velocity = targetValue - currentValue;
		// Covers the distance in about 0.5 s, e.g. 0→0.8 gives speed 1.6 per second.
		speed = velocity / dampening;
	}
	
	@Override
	public final void reset() {
		targetValue = 0;
		displayValue = targetValue;
		currentValue = targetValue;
		velocity = 0;
		speed = 0;
		
		// Also zeroes the texture height, which syncToStorage otherwise changes only on large
		// moves.
		TextureConfig.INSTANCE.getTexture(169).setHeight(0);
		setHeight(0);
		
		// Turn half a turn about the horizontal centre
		setRotationCenter(getBaseWidth() / 2, 0);
		setRotation(180);
	}
	
	@Override
	public final float getHeight() { return maxValue; }
}
