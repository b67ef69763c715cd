/*
 * Robolectric tests that launch the game, open level 1 from the level list and check what the
 * buttons of each panel over the level do. Every test starts from the state openLevel1 leaves: the
 * help page closed and the level screen current. The helpers find entities in the engine's scene
 * graph, including child scenes, by texture file or class name. They tap an entity's centre with a
 * down and an up touch on the first child of game_root, then advance the main looper so that timed
 * engine work runs.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.cyrinia.board.ChainBall;
import app.profile.BaseSprite;
import app.scene.GameScene;
import com.ezjoynetwork.cyrinia.GameApp;
import com.ezjoynetwork.cyrinia.R;
import engine.scene.Scene;
import entity.Event;
import sprite.BackgroundLayer;
import sprite.TexturedSprite;

/** The panels over a level, driven by taps on their buttons as the start command does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PanelsTest {
	private GameApp app;
	private LevelScreen level;
	private BaseSprite profile;

	@Before
	public void openLevel1() {
		app = Robolectric.buildActivity(GameApp.class).setup().get();
		// Ten seconds of looper time take start-up past the poster and loading, so the play button
		// exists when it is looked up.
		idle(10);
		tap("button_play.tex");
		Event list = find("LevelSelectMap");
		// Touches the list at its horizontal centre, 40 px below its top, where the first level's
		// cell sits.
		touch(list.getSceneX() + list.getWidth() / 2, list.getSceneY() + 40);
		idle(3);
		// Read only after the list tap and the idle have opened the level.
		level = LevelScreen.instance;
		profile = StoreManager.instance.getProfile();
		// Level 1 opens with the help page over it; back closes that panel only.
		assertTrue(level.settingsPanel.isActive());
		back();
		assertFalse(level.settingsPanel.isActive());
		assertSame(level, GameScene.current);
	}

	@Test
	public void pauseButtons() {
		// Gives the shared sound config a known start, sound off and music on, whatever earlier
		// runs left.
		if (SoundConfig.INSTANCE.isSoundOn()) SoundConfig.INSTANCE.toggleSound();
		if (!SoundConfig.INSTANCE.isMusicOn()) SoundConfig.INSTANCE.toggleMusic();
		tap("button_pause.tex");
		assertTrue(level.pausePanel.isActive());
		// Tile 1 of the sound icon goes with sound off and tile 0 of the music icon with music on;
		// after the two taps below, the tiles swap.
		assertEquals(1, tile("button_sound_icon.tex"));
		assertEquals(0, tile("button_music_icon.tex"));
		tap("button_sound_icon.tex");
		tap("button_music_icon.tex");
		assertTrue(SoundConfig.INSTANCE.isSoundOn());
		assertFalse(SoundConfig.INSTANCE.isMusicOn());
		assertEquals(0, tile("button_sound_icon.tex"));
		assertEquals(1, tile("button_music_icon.tex"));
		tap("button_resume.tex");
		assertFalse(level.pausePanel.isActive());

		// A non-zero score lets the restart check prove that the counter goes back to 0.
		level.starCounter.setValue(500);
		tap("button_pause.tex");
		tap("button_restart.tex");
		assertFalse(level.pausePanel.isActive());
		assertEquals(0, level.starCounter.getValue());

		tap("button_pause.tex");
		tap("button_shop.tex");
		assertNotNull(find("shop_background.tex"));
		back();
		assertNull(find("shop_background.tex"));
		assertTrue(level.pausePanel.isActive());
		tap("button_quit.tex");
		// Quit from the pause panel makes the scene that holds the level list current.
		assertSame(LevelScene.instance, GameScene.current);
	}

	@Test
	public void levelFailedButtons() {
		// Runs the failure handling directly instead of losing a game, then idles so the failure
		// dialog is up before its buttons are looked up.
		new LevelFailRunnable(level).run();
		idle(1);
		level.starCounter.setValue(500);
		tap("button_retry.tex");
		assertFalse(level.dialogPanel.isActive());
		assertEquals(0, level.starCounter.getValue());

		new LevelFailRunnable(level).run();
		idle(1);
		tap("button_shop.tex");
		assertNotNull(find("shop_background.tex"));
		tap("tool_cancel_button.tex");
		assertNull(find("shop_background.tex"));
		tap("button_quit.tex");
		assertFalse(level.dialogPanel.isActive());
		assertSame(LevelScene.instance, GameScene.current);
	}

	@Test
	public void aLowerPassAfterARetryShowsTheStoredBest() throws Exception {
		level.starCounter.setValue(500);
		new LevelPassRunnable(level).run();
		idle(3);
		tap("button_retry.tex");
		level.starCounter.setValue(200);
		new LevelPassRunnable(level).run();
		idle(3);
		assertEquals(500, ((text.TextLabel) field(field(level, "resultPanel"), "bestLabel")).getValue());
	}

	@Test
	public void itemShopBuysWithEnoughCoins() {
		// Adding the difference sets the balance to exactly 250, whatever it was before.
		profile.addCoins(250 - profile.getCoins());
		tap("button_pause.tex");
		tap("button_shop.tex");
		// The index picks among the plus buttons in tap's row order; the checks below tie 0 to
		// item 0 and 2 to item 2, so three pluses and one minus buy 2 of item 0 and one plus buys
		// 1 of item 2, for 200 coins in all (250 down to 50).
		tap("shop_plus_button.tex", 0);
		tap("shop_plus_button.tex", 0);
		tap("shop_plus_button.tex", 0);
		tap("shop_minor_button.tex", 0);
		tap("shop_plus_button.tex", 2);
		tap("shop_buy_button.tex");
		assertEquals(2, profile.getItemCount(0));
		assertEquals(0, profile.getItemCount(1));
		assertEquals(1, profile.getItemCount(2));
		assertEquals(50, profile.getCoins());
		assertNull(find("shop_background.tex"));
	}

	@Test
	public void skipWithEnoughCoins() {
		// From 60 coins the skip takes 50 and leaves 10, records level 1 with lastStars -1,
		// unlocks the next level and moves straight to level 2.
		profile.addCoins(60 - profile.getCoins());
		tap("button_skip.tex");
		assertNull(find("skip_level_not_enough.tex"));
		tap("skip_level_button_ok.tex");
		assertEquals(10, profile.getCoins());
		assertEquals(-1, GameApp.instance.getProgress().getRecord(1).lastStars);
		assertTrue(LevelScene.instance.levelList.get(1).isUnlocked());
		assertFalse(level.skipPanel.isActive());
		assertSame(level, GameScene.current);
		assertEquals(2, level.getCurrentLevel());
	}

	@Test
	public void tooFewCoinsOpenTheCoinDialog() {
		// With 40 coins, short of the 50 a skip costs above, OK on the not-enough notice opens the
		// coin dialog, charges nothing and records nothing for level 1.
		profile.addCoins(40 - profile.getCoins());
		tap("button_skip.tex");
		assertNotNull(find("skip_level_not_enough.tex"));
		tap("skip_level_button_ok.tex");
		assertTrue(level.rankPanel.isActive());
		assertEquals(40, profile.getCoins());
		assertNull(GameApp.instance.getProgress().getRecord(1));
		back();

		tap("button_pause.tex");
		tap("button_shop.tex");
		tap("shop_plus_button.tex", 0);
		tap("shop_buy_button.tex");
		assertNotNull(find("text_buy_item_not_enough_coins.tex"));
		// After this idle the not-enough notice over the shop has led to the coin dialog, and
		// coins and items are unchanged.
		idle(2);
		assertTrue(level.rankPanel.isActive());
		assertEquals(40, profile.getCoins());
		assertEquals(0, profile.getItemCount(0));
		// Back closes the coin dialog only; the pause panel under it stays.
		back();
		assertFalse(level.rankPanel.isActive());
		assertTrue(level.pausePanel.isActive());
	}

	@Test
	public void coinDialogPacksGoToBillingUnpaid() {
		// Empties the balance so that any credit from the packs would show as a change from 0.
		profile.addCoins(-profile.getCoins());
		level.refreshRankPanel();
		idle(1);
		// With no payment completed, tapping a pack adds no coins and shows no success text.
		tap("button_buy_coin_1.tex");
		tap("button_buy_coin_6.tex");
		assertEquals(0, profile.getCoins());
		assertNull(find("text_buy_coins_success.tex"));
		tap("free_coins_buttons.tex");
		assertEquals(0, profile.getCoins());
		tap("tool_cancel_button.tex");
		assertFalse(level.rankPanel.isActive());
	}

	@Test
	public void toolBoxUsesAToolOrOpensTheShop() throws Exception {
		// With every count at 0, the shop button in the tool box opens the item shop and closes
		// the tool panel.
		profile.setItemCount(0, 0);
		profile.setItemCount(1, 0);
		profile.setItemCount(2, 0);
		tap("tools_box.tex");
		tap("tool_shop_button.tex");
		assertFalse(level.tutorialPanel.isActive());
		assertNotNull(find("shop_background.tex"));
		back();

		// A single item 0 makes the first bubbles entry usable; using it spends that item and
		// loads a ChainBall as the controller's private nextShooter.
		profile.setItemCount(0, 1);
		tap("tools_box.tex");
		tap("bubbles.tex", 0);
		assertNotNull(find("tool_rainbow_intro.tex"));
		tap("tool_use_button.tex");
		assertFalse(level.tutorialPanel.isActive());
		assertEquals(0, profile.getItemCount(0));
		assertTrue(nextShooter() instanceof ChainBall);
	}

	@Test
	public void helpHasTwoPages() {
		tap("button_help.tex");
		assertNotNull(find("help_1.tex"));
		tap("help_1.tex");
		assertNotNull(find("help_2.tex"));
		tap("help_2.tex");
		assertFalse(level.settingsPanel.isActive());
	}

	private static int tile(String file) {
		// Throws ClassCastException if the match is not a TexturedSprite, and NullPointerException
		// if nothing matches.
		return ((TexturedSprite) find(file)).getTileIndex();
	}

	private Object nextShooter() throws Exception {
		return field(level.levelController, "nextShooter");
	}

	private static Object field(Object o, String name) throws Exception {
		// Looks only at fields declared on the object's own class, so a field inherited from a
		// superclass throws NoSuchFieldException.
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void idle(double seconds) {
		// Moves the main looper's clock forward and runs the tasks that fall due, cutting the
		// fraction to whole milliseconds; for example, 0.0015 s becomes 1 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void back() {
		// A full press and release of back, then one second so the panel's reaction completes.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(1);
	}

	private void touch(float x, float y) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Each event takes the current uptime as both its down time and its event time.
			long now = SystemClock.uptimeMillis();
			MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
			((ViewGroup) app.findViewById(R.id.game_root)).getChildAt(0).dispatchTouchEvent(e);
			// Returns the event to the pool once it has been dispatched.
			e.recycle();
		}
		idle(1);
	}

	private void tap(String name) {
		tap(name, 0);
	}

	/** Taps the centre of the nth shown entity (by rows, then left to right) with that texture or
	 * class in the top scene: the open panel, else the scene on screen. */
	private void tap(String name, int nth) {
		// Follows child scenes to the deepest one, so only an open panel is searched and not the
		// scene under it.
		Scene top = GameApp.engine.getScene();
		while (top.getChildScene() != null) top = top.getChildScene();
		List<Event> all = new ArrayList<>();
		collect(top, name, all);
		// Sort key: y in 20 px bands, each band worth 1000, which outweighs any x on a 480 px wide
		// screen; y 45 and x 300 gives 2*1000+300 = 2300, which sorts before y 65 and x 10 at
		// 3010.
		all.sort((a, b) -> Float.compare((int) (a.getSceneY() / 20) * 1000 + a.getSceneX(),
			  (int) (b.getSceneY() / 20) * 1000 + b.getSceneX()));
		// Throws IndexOutOfBoundsException when fewer than nth+1 entities match.
		Event e = all.get(nth);
		// Uses the scaled size so that the centre is right for entities drawn scaled.
		touch(e.getSceneX() + e.getScaledWidth() / 2, e.getSceneY() + e.getScaledHeight() / 2);
	}

	/** The first shown entity with that texture file or class name, or null. */
	private static Event find(String name) {
		List<Event> all = new ArrayList<>();
		// Unlike tap, starts from the scene on screen and searches depth-first, with child scenes
		// last, so a match in the scene under a panel comes before one in the panel.
		collect(GameApp.engine.getScene(), name, all);
		return all.isEmpty() ? null : all.get(0);
	}

	private static void collect(Event e, String name, List<Event> out) {
		// An invisible entity hides its whole subtree, children and child scene alike.
		if (e == null || !e.isVisible()) return;
		// A texture matches when its file path ends with the name, so a bare file name matches in
		// any folder.
		boolean byFile = e instanceof BackgroundLayer && ((BackgroundLayer) e).getTexture() != null
			  && ((BackgroundLayer) e).getTexture().getFile().endsWith(name);
		// A fully transparent entity is not returned, but its children are still searched.
		if ((byFile || e.getClass().getSimpleName().equals(name)) && e.getAlpha() > 0) out.add(e);
		for (Event child : e.getChildren()) collect(child, name, out);
		if (e instanceof Scene) collect(((Scene) e).getChildScene(), name, out);
	}
}
