// Stand-in for the game engine: particle initializer: offset from the emitter.
package modifier;

import java.util.Random;

import particle.Entity.Modifier;
import particle.Entity.Particle;

public class SpawnArea implements Modifier {
	private final float xMin, xMax, yMin, yMax;

	public SpawnArea(float xMin, float xMax, float yMin, float yMax) {
		this.xMin = xMin;
		this.xMax = xMax;
		this.yMin = yMin;
		this.yMax = yMax;
	}

	@Override
	public void init(Particle p, Random random) {
		p.x += xMin + random.nextFloat() * (xMax - xMin);
		p.y += yMin + random.nextFloat() * (yMax - yMin);
	}
}
