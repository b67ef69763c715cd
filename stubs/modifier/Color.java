// Stand-in for the game engine: particle initializer: start colour, fixed or from a random range.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class Color implements Modifier {
	private final float rMin, rMax, gMin, gMax, bMin, bMax;

	public Color(float r, float g, float b) { this(r, r, g, g, b, b); }

	public Color(float rMin, float rMax, float gMin, float gMax, float bMin, float bMax) {
		this.rMin = rMin;
		this.rMax = rMax;
		this.gMin = gMin;
		this.gMax = gMax;
		this.bMin = bMin;
		this.bMax = bMax;
	}

	@Override
	public void init(Particle p, Random random) {
		p.red = rMin + random.nextFloat() * (rMax - rMin);
		p.green = gMin + random.nextFloat() * (gMax - gMin);
		p.blue = bMin + random.nextFloat() * (bMax - bMin);
	}
}
