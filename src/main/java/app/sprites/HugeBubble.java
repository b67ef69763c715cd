/*
 * Rectangle-emitted particle effect on texture 6 with two velocity stages, an orbit and a lifetime
 * of 1.
 */
package app.sprites;

import emitter.Rect;
import modifier.AngleRange;
import modifier.Lifetime;
import modifier.Orbit;
import modifier.SpawnArea;
import modifier.Velocity;
import particle.Entity;
import app.ads.TextureConfig;

public class HugeBubble extends Entity {
	public HugeBubble(float x, float y, float width, float height, int index) {
		super(new Rect(x, y, width, height), 200, 200, 200, TextureConfig.INSTANCE.getTexture(6));

		// The spread is five widths horizontally and none vertically: width 10 gives -50 to 50 on
		// x.
		float area = width * 5;
		add(new SpawnArea(-area, area, 0, 0));

		add(new AngleRange(0, 360));

		add(new Velocity(0.5f, 1.0f, 0.0f, 0.75f));
		add(new Velocity(1.0f, 0.0f, 0.25f, 1.0f));

		// Add orbit
		add(new Orbit(0, 180, 0f, 1.0f));

		add(new Lifetime(1));
	}
}
