/*
 * Particle effect over a rectangle whose emission figures grow with the rectangle's area and whose
 * tint is picked from six RGB presets by the color index. Indices outside 0 to 5 match no case and
 * add no Color modifier.
 */
package app.sprites;

import modifier.AngleRange;
import modifier.Color;
import modifier.Lifetime;
import modifier.Orbit;
import modifier.SpawnArea;
import modifier.Velocity;
import modifier.Wobble;
import emitter.Rect;
import com.ezjoynetwork.cyrinia.GameApp;
import particle.Entity;
import app.ads.TextureConfig;

public class ColorBubble extends Entity {
	public static final float[] PINK = new float[] {0.9f, 0.55f, 0.69f};
	public static final float[] BLUE = new float[] {0.39f, 0.73f, 0.88f};
	public static final float[] YELLOW = new float[] {1f, 1f, 0f};
	public static final float[] GREEN = new float[] {0.5f, 1f, 0.5f};
	public static final float[] PURPLE = new float[] {0.38f, 0.3f, 0.62f};
	public static final float[] WHITE = new float[] {1f, 1f, 1f};

	public ColorBubble(float x, float y, float w, float h, int color) {
		// Area times 0.018 sets the first two figures, and half of that, truncated, sets the
		// third: 50 × 20 gives 18, 18 and 9.
		super(new Rect(x, y, w, h), (w * h) * 0.018f, (w * h) * 0.018f, (int)((w * h) * 0.018f * 0.5F), TextureConfig.INSTANCE.getTexture(11));

		// The spread is twice the height each way, and the wobble reaches three times it.
		float area = h * 2;
		add(new SpawnArea(-area, area, -area, area));
		add(new Wobble(0, area * 3));
		add(new AngleRange(0, 360));

		// Maps 0 to blue, 1 to green, 2 to pink, 3 to yellow, 4 to purple and 5 to white.
		switch(color) {
		case 0:
			add(new Color(BLUE[0], BLUE[1], BLUE[2]));
			break;
		case 1:
			add(new Color(GREEN[0], GREEN[1], GREEN[2]));
			break;
		case 2:
			add(new Color(PINK[0], PINK[1], PINK[2]));
			break;
		case 3:
			add(new Color(YELLOW[0], YELLOW[1], YELLOW[2]));
			break;
		case 4:
			add(new Color(PURPLE[0], PURPLE[1], PURPLE[2]));
			break;
		case 5:
			add(new Color(WHITE[0], WHITE[1], WHITE[2]));
			break;
		}

		add(new Velocity(GameApp.scale * 0.5f, GameApp.scale * 1.5f, 0.0f, 0.375f));	
		add(new Velocity(GameApp.scale * 1.5f, 0.0f, 0.125f, 0.5f));

		// Add orbit
		add(new Orbit(0, 180, 0f, 0.5f));

		add(new Lifetime(0.5f));
	}
}
