/*
 * Small rectangle-emitted bubble effect whose texture is index + 1, so index 0 loads texture 1,
 * with two velocity stages, an orbit and a Lifetime of 0.5.
 */
package app.sprites;

import emitter.Rect;
import modifier.Lifetime;
import modifier.Orbit;
import modifier.Velocity;
import particle.Entity;
import app.ads.TextureConfig;

public class SimpleBubble extends Entity {
	public SimpleBubble(float x, float y, float width, float height, int index) {
		super(new Rect(x, y, width, height), 20, 20, 10, TextureConfig.INSTANCE.getTexture(index + 1));

		add(new Velocity(0.5f, 1.0f, 0.0f, 0.375f));
		add(new Velocity(1.0f, 0.0f, 0.125f, 0.5f));

		// Add orbit
		add(new Orbit(0, 180, 0f, 0.5f));

		add(new Lifetime(0.5f));
	}
}
