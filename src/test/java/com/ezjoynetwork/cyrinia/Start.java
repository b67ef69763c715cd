/*
 * Run through main, this single test becomes an interactive driver. It launches the game activity
 * under Robolectric and turns each line of standard input into touches, back presses or looper
 * time. After each command it prints the command, any activity intents the game started, and
 * whether the app has finished. The dump command redraws the current scene through a GL10 proxy
 * that draws nothing, while ShadowEvent takes over Event's draw and applyTransform to print each
 * entity. The static fields carry the dump state between the proxy and the shadow, and out is
 * non-null only while a dump runs.
 */
package com.ezjoynetwork.cyrinia;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import app.layers.SpriteLayer;
import entity.Event;
import render.RenderContext;
import sprite.BackgroundLayer;
import sprite.TexturedSprite;
import text.Text;

/**
 * Starts the game under Robolectric on a 480 x 800 px screen and drives it with commands read
 * from standard input, one a line: tap X Y; drag X1 Y1 X2 Y2; back; wait SECONDS; restart; dump.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp-mdpi", shadows = Start.ShadowEvent.class,
	  instrumentedPackages = "entity")
public class Start {

	public static void main(String[] args) {
		// Makes Robolectric instrument the Android classes at run time instead of using
		// preinstrumented jars.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		// Exit code 0 only when the run test passed, 1 otherwise.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private ActivityController<GameApp> app;
	/**
	 * Time of the last ACTION_DOWN, used as the down time of every later event in the same
	 * gesture.
	 */
	private long downTime;

	@Test
	public void run() throws Exception {
		// Sends the app's log to standard output, mixed in with the command echo.
		ShadowLog.stream = System.out;
		app = Robolectric.buildActivity(GameApp.class).setup();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] w = line.trim().split("\\s+");
			// Blank lines split into one empty word, so they are skipped along with lines starting
			// with #, without an echo.
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			System.out.println("> " + line.trim());
			// Closes any current activity and builds a new one, so restart also brings the app
			// back after it has ended.
			if (w[0].equals("restart")) {
				close();
				app = Robolectric.buildActivity(GameApp.class).setup();
			} else if (app == null) {
				System.out.println("the app has ended");
			} else if (w[0].equals("tap")) {
				// A missing or non-numeric coordinate throws here and ends the run as a test
				// failure.
				touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
				touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2]));
			} else if (w[0].equals("drag")) {
				float x1 = f(w[1]), y1 = f(w[2]), x2 = f(w[3]), y2 = f(w[4]);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				// Ten moves, 20 ms apart, in even steps; drag 0 0 100 50 moves through (10,5),
				// (20,10) and so on up to (100,50) before the up.
				for (int i = 1; i <= 10; i++) {
					idle(20);
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
			} else if (w[0].equals("back")) {
				app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				// idle(0) runs the tasks already due without moving the clock.
				idle(0);
			} else if (w[0].equals("wait")) {
				// Seconds may be fractional: wait 0.5 advances 500 ms.
				idle((long) (Double.parseDouble(w[1]) * 1000));
			} else if (w[0].equals("dump")) {
				dump();
			} else {
				System.out.println("unknown command");
			}
			// Drains and prints every intent the activity has started since the last command.
			for (android.content.Intent i; app != null && (i = shadowOf(app.get()).getNextStartedActivity()) != null; ) {
				System.out.println("started " + i.getAction() + " " + i.getDataString());
			}
			// An activity that has begun finishing is torn down here, so later commands report
			// that the app has ended.
			if (app != null && app.get().isFinishing()) {
				close();
				System.out.println("the app has ended");
			}
		}
		close();
	}

	private void close() {
		// Takes the activity through pause, stop and destroy, in lifecycle order.
		if (app != null) app.pause().stop().destroy();
		app = null;
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A touch on the game view, which the layout holds first in game_root. */
	private void touch(int action, float x, float y) {
		// Looked up on every touch because restart replaces the activity and its views.
		View view = ((ViewGroup) app.get().findViewById(R.id.game_root)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// The down time stays fixed through the moves and the up of one gesture.
		if (action == MotionEvent.ACTION_DOWN) downTime = now;
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		idle(0);
	}

	// While a dump runs: the lines, the origin that entities are drawn from (moved by an
	// entity's transform, saved and restored by glPushMatrix/glPopMatrix), the entity being
	// drawn and the depth of the next line.
	private static StringBuilder out;
	private static float originX, originY;
	private static Event drawing;
	private static int depth;

	/**
	 * Each visible entity as the current scene draws it (with its child scene, and the parts
	 * that entities draw themselves, such as the rows of a list or the pieces of a board): its
	 * class, texture file or text, position and size.
	 */
	private static void dump() {
		ArrayDeque<float[]> saved = new ArrayDeque<>();
		// Every GL call returns false, 0 or null, so nothing is rendered; push and pop only save
		// and restore the dump origin, and a pop on an empty stack is ignored.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			  new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				  if (method.getName().equals("glPushMatrix")) saved.push(new float[] { originX, originY });
				  if (method.getName().equals("glPopMatrix") && !saved.isEmpty()) {
					  originX = saved.peek()[0];
					  // Peek and then pop take x and y from the same saved pair and remove it.
					  originY = saved.pop()[1];
				  }
				  Class<?> r = method.getReturnType();
				  return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : null;
			  });
		out = new StringBuilder();
		// Each dump starts at the scene origin, with no indent.
		originX = originY = depth = 0;
		// Drawing the scene through the engine calls draw on each entity, and ShadowEvent catches
		// each of those calls.
		GameApp.engine.getScene().onDraw(gl, GameApp.engine.getCamera());
		System.out.print(out);
		// With out cleared again, ShadowEvent passes later normal drawing straight through.
		out = null;
		drawing = null;
	}

	@Implements(Event.class)
	public static class ShadowEvent {
		@RealObject
		Event e;

		@Implementation
		public void draw(GL10 gl, RenderContext rc) {
			// Outside a dump, the real draw runs unchanged.
			if (out == null) {
				reflector(Draw.class, e).draw(gl, rc);
				return;
			}
			// An invisible entity is neither printed nor drawn, and neither are its children.
			if (!e.isVisible()) return;
			// Adds the entity's own offset to the origin it is drawn from; a child at x 10 inside
			// a parent at x 100 prints x=110.
			float x = originX + e.getX(), y = originY + e.getY();
			// A SpriteLayer is not printed and adds no indent, but its children are still walked.
			boolean shown = !(e instanceof SpriteLayer);
			if (shown) {
				out.append("  ".repeat(depth)).append(e.getClass().getName());
				if (e instanceof BackgroundLayer && ((BackgroundLayer) e).getTexture() != null)
					out.append(' ').append(((BackgroundLayer) e).getTexture().getFile())
						  .append(((BackgroundLayer) e).getTexture().getTile());
				if (e instanceof TexturedSprite)
					out.append(" tile=").append(((TexturedSprite) e).getTileIndex());
				if (e instanceof Text)
					out.append(" \"").append(((Text) e).getText()).append('"');
				out.append(String.format(" x=%.0f y=%.0f w=%.0f h=%.0f", x, y,
					  e.getScaledWidth(), e.getScaledHeight()));
				if (e.getAlpha() < 1) out.append(String.format(" alpha=%.2f", e.getAlpha()));
				out.append('\n');
			}
			// Saves the dump state, so whatever the children's drawing changes is undone before
			// the next sibling.
			float ox = originX, oy = originY;
			Event outer = drawing;
			int d = depth;
			originX = x;
			originY = y;
			// Marks this entity as the one being drawn, so its own applyTransform, called by the
			// real draw, does not add its position a second time.
			drawing = e;
			if (shown) depth++;
			reflector(Draw.class, e).draw(gl, rc);
			originX = ox;
			originY = oy;
			drawing = outer;
			depth = d;
		}

		/** An entity that draws under its own transform without being drawn itself. */
		@Implementation
		protected void applyTransform(GL10 gl) {
			// Only an entity other than the one being drawn shifts the origin, such as a part that
			// applies its own transform inside a parent's draw; the shift lasts until a
			// glPopMatrix or the end of the enclosing draw restores it.
			if (out != null && e != drawing) {
				originX += e.getX();
				originY += e.getY();
			}
			// The real transform always runs, so rendering is unchanged.
			reflector(Draw.class, e).applyTransform(gl);
		}
	}

	/**
	 * Robolectric reflector whose Direct methods call Event's real draw and applyTransform past
	 * the shadow, so the shadow's forwarding calls do not come back into it.
	 */
	@ForType(Event.class)
	interface Draw {
		@Direct
		void draw(GL10 gl, RenderContext rc);

		@Direct
		void applyTransform(GL10 gl);
	}
}
