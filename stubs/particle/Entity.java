// Stand-in for the game engine: a particle system that emits, ages and drops particles.
package particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import emitter.PointEmitter;
import texture.Texture;

public class Entity extends entity.Event {
	/** An initializer (init, once per new particle) and/or modifier (apply, every frame). */
	public interface Modifier {
		default void init(Particle p, Random random) {}

		default void apply(Particle p, float dt) {}
	}

	public static class Particle {
		public float x, y, angle, speed, age, life = 1, rotation, wobble;
		public float red = 1, green = 1, blue = 1, alpha = 1;
	}

	private final PointEmitter emitter;
	private final float minRate, maxRate;
	private final int maxParticles;
	private final Texture texture;
	private final List<Object> modifiers = new ArrayList<>();
	private final List<Particle> particles = new ArrayList<>();
	private final Random random = new Random(1);
	private boolean running = true;
	private float pending;

	public Entity(PointEmitter emitter, float minRate, float maxRate, int maxParticles, Texture texture) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.texture = texture;
	}

	public void add(Object modifier) { modifiers.add(modifier); }
	public void addModifier(Object modifier) { add(modifier); }
	public void remove(Object modifier) { modifiers.remove(modifier); }
	public PointEmitter getEmitter() { return emitter; }
	public void start() { running = true; }
	public void stop() { running = false; }
	public void restart() {
		particles.clear();
		pending = 0;
		start();
	}
	@Override
	public void reset() {
		super.reset();
		particles.clear();
		pending = 0;
	}
	public void activate() { start(); }
	public void deactivate() { stop(); }


	@Override
	protected void updateSelf(float dt) {
		super.updateSelf(dt);
		for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
			Particle p = it.next();
			p.age += dt;
			if (p.age >= p.life) {
				it.remove();
				continue;
			}
			for (Object m : modifiers) if (m instanceof Modifier) ((Modifier) m).apply(p, dt);
			// speeds are per frame at 60 frames a second
			p.x += (float) Math.cos(Math.toRadians(p.angle)) * p.speed * 60 * dt;
			p.y += (float) Math.sin(Math.toRadians(p.angle)) * p.speed * 60 * dt;
		}
		if (!running) return;
		pending += (minRate + random.nextFloat() * (maxRate - minRate)) * dt;
		for (; pending >= 1; pending--) {
			if (particles.size() >= maxParticles) {
				pending = 0;
				break;
			}
			Particle p = new Particle();
			float[] at = emitter.nextPosition(random);
			p.x = at[0];
			p.y = at[1];
			for (Object m : modifiers) if (m instanceof Modifier) ((Modifier) m).init(p, random);
			particles.add(p);
		}
	}
}
