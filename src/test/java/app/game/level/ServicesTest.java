/*
 * Robolectric tests that launch the whole app and check what it sends outside itself: the
 * analytics events for a level's start, pass and fail, the rank that opening the level list writes
 * into its first cell and counter, and a single full-width banner in the bottom ad layout.
 */
package app.game.level;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ezjoynetwork.cyrinia.GameApp;
import com.ezjoynetwork.cyrinia.R;
import com.mobclick.android.MobclickAgent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.Progress;
import app.game.ui.LevelCell;
import text.TextLabel;

/** Analytics and the leaderboard, through the running app. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp-mdpi")
public class ServicesTest {

	private static void start() {
		Robolectric.buildActivity(GameApp.class).setup();
		// Ten seconds of looper time take start-up to the main menu, which the tests below use.
		idle(10);
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void levelStartPassAndFailAreRecorded() {
		start();
		// Cleared so that start-up events do not shift the indexes; each record is the event name
		// followed by the level tag, in the order the calls ran.
		MobclickAgent.events.clear();
		assertTrue(LevelScreen.instance.startLevel(1));
		new LevelPassRunnable(LevelScreen.instance).run();
		new LevelFailRunnable(LevelScreen.instance).run();
		idle(1);
		assertArrayEquals(new String[] { "level_start", "level-1" }, MobclickAgent.events.get(0));
		assertArrayEquals(new String[] { "level_pass", "level-1" }, MobclickAgent.events.get(1));
		assertArrayEquals(new String[] { "level_fail", "level-1" }, MobclickAgent.events.get(2));
	}

	@Test
	public void openingTheListSubmitsTheLocalBestAndShowsTheServerRanks() throws Exception {
		// Saves a record for level 1 before launch, so the list has a local best to submit when it
		// opens.
		new Progress(RuntimeEnvironment.getApplication()).setLevelStars(1, 2, 2, 500);
		start();
		new StartGameTask(MainMenuScreen.instance).run();
		idle(1);
		assertEquals(1, LevelScene.instance.levelList.get(0).getRank());
		// The label is private and is read by reflection; it shows the rank 1 from the server.
		Field rank = LevelCell.class.getDeclaredField("scoreLabel");
		rank.setAccessible(true);
		assertEquals("1", ((TextLabel) rank.get(LevelScene.instance.pageList.getItem(0))).getText());
		assertEquals("*1", LevelScene.instance.counterLabel.getText());
	}

	@Test
	public void oneLoadedBannerIsInTheBottomAdLayoutFromLaunch() {
		start();
		ViewGroup bottom = GameApp.instance.findViewById(R.id.ad_layout_bottom);
		View banner = bottom.getChildAt(0);
		assertTrue(banner.isShown() && banner.getBackground() != null);
		// 480 x 50 px is the full width of this 480 px wide mdpi screen.
		assertEquals(50, banner.getHeight());
		assertEquals(480, banner.getWidth());
		// Showing, hiding and showing the popup again must not add a second banner.
		MainMenuScreen.instance.popupLayer.show();
		MainMenuScreen.instance.popupLayer.hide();
		MainMenuScreen.instance.popupLayer.show();
		idle(1);
		assertEquals(1, bottom.getChildCount());
	}
}
