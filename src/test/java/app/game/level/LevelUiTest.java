/*
 * Drives the title menu, the splash poster, the more-games screen, the level list and a running
 * level through taps, drags and back keys on the game view. It then checks scenes, coins, stored
 * records and ranks. Taps find sprites by texture file name or list rows by position, and each
 * step idles the main looper so that queued game work runs.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.ezjoynetwork.cyrinia.GameApp;
import com.ezjoynetwork.cyrinia.R;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.data.Progress;
import app.popup.RatePopup;
import app.popup.ShareScene;
import engine.scene.Scene;
import entity.Event;
import sprite.BackgroundLayer;

/** The title menu, the level list and a level in play, driven through the game view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelUiTest {
	private ActivityController<GameApp> app;

	/** Starts the app with levels 1 and 2 passed when asked, and the given coins. */
	private void start(boolean passed, int coins) {
		if (passed) {
			// Records are stored before the activity is built, so the app starts with levels 1 and
			// 2 passed.
			Progress progress = new Progress(RuntimeEnvironment.getApplication());
			progress.setLevelStars(1, 1, 1, 100);
			progress.setLevelStars(2, 1, 1, 100);
		}
		app = Robolectric.buildActivity(GameApp.class).setup();
		idle(10);
		// Adding the difference sets the balance to coins whatever was stored: with 7 stored and
		// 20 wanted, it adds 13.
		StoreManager.instance.getProfile().addCoins(coins - coins());
	}

	private static int coins() {
		return StoreManager.instance.getProfile().getCoins();
	}

	private static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		((ViewGroup) app.get().findViewById(R.id.game_root)).getChildAt(0).dispatchTouchEvent(e);
		// 20 ms lets the engine handle each event before the next one, and tap waits a further
		// second for the result of the tap.
		idle(0.02);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(1);
	}

	/** Taps the middle of the visible sprite that shows the file, on screen now. */
	private void tap(String file) {
		Event e = find(GameApp.engine.getScene(), file);
		assertNotNull(file, e);
		tap(e.getSceneX() + e.getScaledWidth() / 2, e.getSceneY() + e.getScaledHeight() / 2);
	}

	private static Event find(Event e, String file) {
		// Invisible subtrees are skipped, so a hidden sprite with the same texture is never
		// chosen.
		if (e == null || !e.isVisible()) return null;
		if (e instanceof BackgroundLayer && ((BackgroundLayer) e).getTexture() != null
			  && ((BackgroundLayer) e).getTexture().getFile().endsWith(file)) return e;
		// A scene's child scene is searched before its own children, so a popup over the scene
		// wins over a sprite beneath it that uses the same file.
		Event found = e instanceof Scene ? find(((Scene) e).getChildScene(), file) : null;
		// The first match wins, and once found is set no further child is searched.
		for (Event child : e.getChildren()) found = found != null ? found : find(child, file);
		return found;
	}

	private void back() {
		app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(1);
	}

	/** Taps the row of the level list, 0-based. */
	private void tapRow(int row) {
		LevelScene list = LevelScene.instance;
		// The row centre is the list top plus (row + 0.5) item heights, so row 2 is 2.5 item
		// heights down.
		tap(list.pageList.getX() + list.pageList.getWidth() / 2,
			  list.pageList.getY() + (row + 0.5f) * list.pageList.getItemHeight());
	}

	@Test
	public void titleMenuButtonsDoTheirJobs() {
		start(false, 0);
		MainMenuScreen menu = MainMenuScreen.instance;
		boolean sound = SoundConfig.INSTANCE.isSoundOn();
		tap("button_sound_icon.tex");
		assertEquals(!sound, SoundConfig.INSTANCE.isSoundOn());
		assertEquals(sound ? 1 : 0, menu.soundToggle.getTileIndex());
		tap("button_rate.tex");
		assertEquals("market://details?id=com.ezjoynetwork.cyrinia",
			  shadowOf(app.get()).getNextStartedActivity().getDataString());
		tap("button_play.tex");
		assertSame(LevelScene.instance.getLayer(), GameApp.engine.getScene());
		back();
		assertSame(menu.getScene(), GameApp.engine.getScene());
		tap("button_coins.tex");
		assertTrue(menu.popupLayer.isActive());
		menu.popupLayer.hide();
		tap("button_go_shopping.tex");
		assertTrue(menu.moreGamesLayer.isActive());
	}

	@Test
	public void aTapOnTheSplashPosterOpensItsLinkAndTheMenu() {
		app = Robolectric.buildActivity(GameApp.class).setup();
		idle(2);
		// The name only has to end in "_poster", so the tap matches whichever poster the splash
		// shows.
		tap("_poster");
		assertSame(MainMenuScreen.instance.getScene(), GameApp.engine.getScene());
		assertTrue(shadowOf(app.get()).getNextStartedActivity().getDataString().startsWith("https://example.com/games/"));
	}

	@Test
	public void thePostersCloseButtonOpensTheMenu() {
		app = Robolectric.buildActivity(GameApp.class).setup();
		idle(2);
		tap("poster_close_button.tex");
		assertSame(MainMenuScreen.instance.getScene(), GameApp.engine.getScene());
		// Closing the poster starts no activity, unlike tapping the poster itself.
		assertNull(shadowOf(app.get()).getNextStartedActivity());
	}

	@Test
	public void moreGamesListsTheGamesOpensOneAndReturnsAndBackOffersTheRatePopup() {
		start(false, 0);
		tap("button_more.tex");
		assertTrue(ShareScene.instance.isActive());
		assertEquals(3, GameApp.engine.getScene().getLayer().getChildren().stream().filter(e ->
			  e instanceof BackgroundLayer && ((BackgroundLayer) e).getTexture().getFile().endsWith("_poster")).count());
		tap("more_games_nail.tex");
		assertTrue(shadowOf(app.get()).getNextStartedActivity().getDataString().startsWith("https://example.com/games/"));
		back();
		assertFalse(ShareScene.instance.isActive());
		assertSame(MainMenuScreen.instance.getScene(), GameApp.engine.getScene());
		// A second back on the menu opens the rate popup, and its "not now" button finishes the
		// activity.
		back();
		assertTrue(RatePopup.instance.isActive());
		tap("game_rate_bt_not_now.tex");
		assertTrue(app.get().isFinishing());
	}

	@Test
	public void listScrollsAndOpensALevelPayingItsCostOnce() {
		start(true, 20);
		tap("button_play.tex");
		LevelScene list = LevelScene.instance;
		float y = list.pageList.getY();
		// Five moves of 20 px drag the list up 100 px, and the list top must follow to within 30
		// px.
		touch(MotionEvent.ACTION_DOWN, 240, 500);
		for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, 240, 500 - 20 * i);
		assertEquals(y - 100, list.pageList.getY(), 30);
		touch(MotionEvent.ACTION_UP, 240, 400);
		idle(2);
		// Row 2 is level 3; the balance falling from 20 to 15 means 5 coins were spent to open it.
		tapRow(2);
		idle(4);
		assertSame(list.hud.getScene(), GameApp.engine.getScene());
		assertEquals(3, list.hud.getCurrentLevel());
		assertEquals(15, coins());
		list.hud.returnToMenu();
		idle(1);
		// Opening it again charges nothing, because LevelInfo.getUnlockCost returns 0 once the
		// level is marked paid.
		tapRow(2);
		idle(4);
		assertEquals(3, list.hud.getCurrentLevel());
		assertEquals(15, coins());
	}

	@Test
	public void aPassIsSentOnReturnToTheListAndABetterOneAgain() {
		start(false, 0);
		tap("button_play.tex");
		// The second pass at 900 beats the first at 600, so it is sent as well: the server score
		// follows it while the rank stays 1.
		for (int score : new int[] { 600, 900 }) {
			tapRow(0);
			idle(2);
			LevelScreen level = LevelScene.instance.hud;
			level.settingsPanel.hide();
			// The score is set directly and the pass runnable is posted to the game thread, so the
			// level is never played.
			level.starCounter.setValue(score);
			GameApp.engine.post(new LevelPassRunnable(level));
			idle(3);
			level.goBack();
			idle(3);
			assertEquals(1, LevelScene.instance.levelList.get(0).getRank());
			assertEquals(score, LevelScene.instance.levelList.get(0).getServerScore());
		}
	}

	@Test
	public void tooFewCoinsShowTheSignThenTheCoinDialog() {
		// Three coins are too few for row 2, which cost 5 in the listing test. The sign shows at
		// once, the coin dialog appears after 2 s, and no coins are taken.
		start(true, 3);
		tap("button_play.tex");
		tapRow(2);
		assertTrue(LevelScene.instance.activeSprites.stream().anyMatch(s ->
			  ((BackgroundLayer) s).getTexture().getFile().equals("text_no_more_coins.tex")));
		idle(2);
		assertTrue(LevelScene.instance.menu.isActive());
		assertEquals(3, coins());
	}

	@Test
	public void levelPlaysPassesSavesFailsPausesAndReturnsToARefreshedList() {
		start(false, 0);
		tap("button_play.tex");
		tapRow(0);
		idle(2);
		LevelScreen level = LevelScene.instance.hud;
		assertEquals(1, level.getCurrentLevel());
		assertTrue(level.settingsPanel.isActive());
		level.settingsPanel.hide();
		tap("button_pause.tex");
		assertTrue(level.pausePanel.isActive());
		level.pausePanel.hide();
		// Pausing and resuming the activity reach the level through GameApp's onPause and
		// onResume.
		app.pause();
		assertTrue(level.paused);
		app.resume();
		assertFalse(level.paused);
		GameApp.engine.post(new LevelFailRunnable(level));
		idle(1);
		assertTrue(level.dialogPanel.isActive());
		level.dialogPanel.hide();
		GameApp.engine.post(new LevelPassRunnable(level));
		idle(3);
		// The pass stores level 1's record, which LevelList.reload later uses to open level 2.
		assertNotNull(GameApp.instance.getProgress().getRecord(1));
		tap("button_continue.tex");
		assertEquals(2, level.getCurrentLevel());
		level.goBack();
		// 90 s of looper time covers the return to the list; level 2 (index 1) counts as unlocked
		// because level 1 now has a record.
		idle(90);
		assertTrue(LevelScene.instance.pageList.isLevelUnlocked(1));
		assertFalse(level.dialogPanel.isActive());
	}
}
