// Stand-in for the game engine: the engine core. Runs a frame every 1/60 s on the main looper,
// updates timers and scenes, draws through a GL10 that does nothing, and routes touches.
package engine.core;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import engine.scene.Scene;
import input.TouchEvent;
import render.RenderContext;
import timer.Timer;

public class Config {
	public static final float FRAME_TIME = 1 / 60f;

	/** The loaded textures (nothing is uploaded here; they are counted). */
	public static class TextureManager {
		private final List<Object> loaded = new ArrayList<>();

		public void load(Object... textures) {
			for (Object t : textures) if (!loaded.contains(t)) loaded.add(t);
		}

		public void unload(Object... textures) {
			for (Object t : textures) loaded.remove(t);
		}

		public int getCount() { return loaded.size(); }
	}

	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				Class<?> r = method.getReturnType();
				if (r == boolean.class) return Boolean.FALSE;
				if (r == int.class) return 0;
				return r == float.class ? (Object) 0f : null;
			});

	private final RenderContext camera;
	private final TextureManager textures = new TextureManager();
	private final List<Object> registered = new ArrayList<>();
	private final List<Runnable> posted = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private Scene scene;
	private boolean running;
	private long startTime, frames;

	public Config(RenderContext camera) { this.camera = camera; }

	public RenderContext getCamera() { return camera; }

	public TextureManager getTextureManager() { return textures; }

	public TextureManager getTextures() { return textures; }

	public void setScene(Scene scene) { this.scene = scene; }


	public Scene getScene() { return scene; }

	/** A Scene or a timer.Timer updated every frame. */
	public void register(Object o) {
		if (!registered.contains(o)) registered.add(o);
	}

	public void unregister(Object o) { registered.remove(o); }

	/** Runs r at the start of the next frame. */
	public void post(Runnable r) {
		synchronized (posted) {
			posted.add(r);
		}
	}

	/** The game view: a plain View whose touches go to onTouch in camera coordinates. */
	public View createView(Context context) {
		texture.Texture.context = context;
		return new View(context) {
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				float sx = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
				float sy = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
				return onTouch(new TouchEvent(e.getActionMasked(), e.getX() * sx, e.getY() * sy, e));
			}
		};
	}

	public void start() {
		if (running) return;
		running = true;
		startTime = SystemClock.uptimeMillis();
		frames = 0;
		handler.postAtTime(frame, startTime);
	}

	public void pause() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public void resume() { start(); }

	private void frame() {
		if (!running) return;
		onUpdate(FRAME_TIME);
		if (scene != null) scene.onDraw(GL, camera);
		frames++;
		if (running) handler.postAtTime(frame, startTime + frames * 1000 / 60);
	}

	/** One frame: the posted runnables, the registered timers and scenes, then the current scene. */
	public void onUpdate(float dt) {
		List<Runnable> run;
		synchronized (posted) {
			run = new ArrayList<>(posted);
			posted.clear();
		}
		for (Runnable r : run) r.run();
		for (Object o : new ArrayList<>(registered))
			if (o instanceof Timer) ((Timer) o).onUpdate(dt);
		for (Object o : new ArrayList<>(registered))
			if (o instanceof Scene && o != scene) ((Scene) o).onUpdate(dt);
		if (scene != null) scene.onUpdate(dt);
	}

	/** Hands a touch to the current scene (its child scene first). */
	public boolean onTouch(TouchEvent e) { return scene != null && scene.onSceneTouchEvent(e); }
}
