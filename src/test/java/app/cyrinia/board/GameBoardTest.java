/*
 * Drives the ball board of a running level through the real game view. Each test builds the app,
 * opens level 2 and swaps in a hand-written board. It then fires with taps and advances the main
 * looper to move engine time. Private fields read by reflection show the pops, falls, score,
 * special pieces, phase and danger display. Cells are given row by row, nine to a row, with -1 for
 * an empty cell.
 */
package app.cyrinia.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ezjoynetwork.cyrinia.GameApp;
import com.ezjoynetwork.cyrinia.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.SoundConfig;
import app.data.LevelData;
import app.game.level.LevelScreen;
import render.RenderContext;
import sprite.BackgroundLayer;

/** The board inside a level as LevelScreen runs it, driven by taps and engine time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameBoardTest {
	private ActivityController<GameApp> app;
	private LevelScreen screen;
	private GameBoard board;

	@Before
	public void openLevel() throws Exception {
		app = Robolectric.buildActivity(GameApp.class).setup();
		idle(10);
		screen = LevelScreen.instance;
		screen.startLevel(2);
		screen.start();
		board = (GameBoard) get(screen, "levelController");
		// Clearing the played-sound list means the sound checks see only sounds from the test's
		// own shots.
		SoundConfig.INSTANCE.getPlayed().clear();
	}

	private static void idle(double seconds) {
		// Seconds become milliseconds of main-looper time, so 2.5 runs 2500 ms of queued work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private static Object get(Object o, String name) throws Exception {
		// Walks up from the object's class through its superclasses until one declares the field;
		// a name declared nowhere ends in a NullPointerException once the walk passes Object.
		for (Class<?> c = o.getClass();; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look further up
			}
		}
	}

	/** Puts a board of these cells (9 a row) in place of the level's; every ball is colour 0. */
	private void load(float speed, String cells) {
		int rows = cells.trim().split("\\s+").length / 9;
		// The row count is the number of cells over nine, so 18 cells give 2 rows; the speed-20
		// and speed-5 tests raise speed so that rows come down sooner.
		board.loadLevel(new LevelData(new Scanner("9 " + rows + " 0 0 0 1 0 0 0 0 " + speed
				+ " 100 200 300 " + cells)), -1);
		idle(1);
	}

	private void load(String cells) {
		load(1, cells);
	}

	/** Fires straight up (x 240), or just right (257) or left (222) of the centre line. */
	private void shoot(float x) {
		// The tap at height 300 sets the aim, and 2.5 s then covers the flight, the sticking and
		// any pops or falls.
		tap(x, 300);
		idle(2.5);
	}

	private void tap(float x, float y) {
		ViewGroup root = app.get().findViewById(R.id.game_root);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
			// Events go to the engine view, which GameApp added as child 0 of game_root.
			root.getChildAt(0).dispatchTouchEvent(e);
			e.recycle();
		}
		idle(0.05);
	}

	/** The type at a cell, or -1 where it is empty or its piece is leaving. */
	private int cell(int row, int col) throws Exception {
		Piece p = ((Piece[][]) get(board, "grid"))[row][col];
		// Visited pieces stay in the grid while they leave, so both here and in count() they count
		// as empty.
		return p == null || p.isVisited() ? -1 : p.getType();
	}

	private int count() throws Exception {
		int n = 0;
		for (Piece[] row : (Piece[][]) get(board, "grid"))
			for (Piece p : row)
				if (p != null && !p.isVisited()) n++;
		return n;
	}

	@Test
	public void aTapFiresTheBallWhichBouncesOffTheWallAndSticks() throws Exception {
		load("1 1 1 1 1 1 1 1 1  1 1 1 1 1 1 1 1 1");
		BouncingBall ball = board.aimedShooter;
		// A tap at x 20 aims left: x velocity is negative at first and turns positive after the
		// wall bounce within 0.4 s, and 18 balls plus the shot make 19.
		tap(20, 551);
		assertTrue(ball.getVelocityX() < 0);
		idle(0.4);
		assertTrue(ball.getVelocityX() > 0);
		idle(2);
		assertEquals(19, count());
		assertNotSame(ball, board.aimedShooter);
	}

	@Test
	public void aTapNearTheWaitingBallSwapsTheTwo() throws Exception {
		load("1 1 1 1 1 1 1 1 1");
		BouncingBall aimed = board.aimedShooter;
		Object next = get(board, "nextShooter");
		// An offset of 24 from loadX and loadY hits the waiting ball, and the tap swaps it into
		// aim without firing.
		tap(board.loadX + 24, board.loadY + 24);
		assertSame(next, board.aimedShooter);
		assertSame(aimed, get(board, "nextShooter"));
		assertFalse(board.aimedShooter.isFinished());
	}

	@Test
	public void threeOfAColourPopTheClusterBelowFallsAndScores() throws Exception {
		// The shot, colour 0, joins the two 0s to make three. The type-2 piece beneath hangs only
		// from them and falls. That is 10 pieces plus the shot, less 3 popped and 1 fallen,
		// leaving 7. Against the 300 of a pop with no fall, the fallen piece adds 100.
		load("1 1 1 0 0 1 1 1 1  -1 -1 -1 2 -1 -1 -1 -1 -1");
		shoot(257);
		assertEquals(-1, cell(0, 3));
		assertEquals(-1, cell(0, 4));
		assertEquals(-1, cell(1, 3));
		assertEquals(7, count());
		assertEquals(400, board.getScore());
	}

	@Test
	public void starsLightAtTheLevelThresholdsAndCoinsAreCollected() throws Exception {
		load("0 0 0 0 0 1 1 1 1  0 0 0 -1 -1 8 -1 -1 -1");
		shoot(257);
		assertEquals(3000, board.getScore());
		Object[] stars = (Object[]) get(screen, "stars");
		assertEquals(0, ((sprite.TexturedSprite) stars[0]).getTileIndex());
		assertEquals(0, ((sprite.TexturedSprite) stars[1]).getTileIndex());
		assertEquals(1, ((sprite.TexturedSprite) stars[2]).getTileIndex());
		assertEquals(1, get(screen, "scoreOffset"));
	}

	@Test
	public void theBombBlastsItsAreaAndTheEagleFliesThroughItsPath() throws Exception {
		String rows = "1 1 1 1 1 1 1 1 1  1 1 1 1 1 1 1 1 1  1 1 1 1 1 1 1 1 1";
		load(rows);
		// The special goes into the waiting slot, so the tap at the load point swaps it into aim
		// before the shot.
		board.loadSpecialShooter(1);
		tap(board.loadX + 24, board.loadY + 24);
		shoot(240);
		assertEquals(18, count());
		assertEquals(2400, board.getScore());
		assertTrue(SoundConfig.INSTANCE.getPlayed().contains(7));
		// Reloading replaces the whole grid, so the eagle starts from the same three full rows;
		// count 21 shows that it removes six balls.
		load(rows);
		board.loadSpecialShooter(2);
		tap(board.loadX + 24, board.loadY + 24);
		shoot(240);
		assertEquals(-1, cell(2, 4));
		assertEquals(-1, cell(1, 4));
		assertEquals(-1, cell(0, 4));
		assertEquals(21, count());
	}

	@Test
	public void specialPiecesReactToTheShot() throws Exception {
		load("1 1 1 1 9 1 1 1 1");
		shoot(240);
		assertEquals(8, count());
		load("1 1 1 1 10 1 1 1 1");
		shoot(240);
		assertEquals(-1, cell(0, 4));
		assertTrue(SoundConfig.INSTANCE.getPlayed().contains(8));
		load("1 1 1 1 11 1 1 1 1");
		shoot(240);
		assertEquals(0, cell(0, 4));
		assertEquals(0, cell(1, 3));
		assertEquals(0, cell(1, 4));
		load("1 1 1 -1 7 -1 1 1 1");
		shoot(240);
		assertEquals(0, cell(0, 4));
		load("1 1 1 1 16 2 1 1 1");
		shoot(240);
		assertEquals(0, cell(0, 3));
		assertEquals(0, cell(0, 4));
		assertEquals(0, cell(0, 5));
	}

	@Test
	public void droppingTheGoalPassesTheLevel() throws Exception {
		// After 4 more seconds the board must be in PHASE_STATISTICS with a child scene open over
		// the level.
		load("1 1 1 1 21 1 1 1 1");
		shoot(240);
		idle(4);
		assertEquals(GameBoard.PHASE_STATISTICS, board.phase);
		assertTrue(GameApp.engine.getScene().getChildScene() != null);
	}

	@Test
	public void theWinningShotsOwnPopsScoreOnThePassedPanel() throws Exception {
		// The 300 from the winning shot's own pop must reach the result panel's label, not just
		// the board score.
		load("1 1 1 0 0 21 1 1 1");
		shoot(240);
		idle(4);
		assertEquals(GameBoard.PHASE_STATISTICS, board.phase);
		assertEquals(300, board.getScore());
		assertEquals(300, ((text.TextLabel) get(get(screen, "resultPanel"), "scoreLabel")).getValue());
	}

	@Test
	public void rowsCrossingTheBottomLineFailTheLevel() throws Exception {
		// At speed 20 both rows cross the bottom line within 2 s (PHASE_CLEAR), and 4 s later the
		// board is empty and showing statistics.
		load(20, "1 1 1 1 1 1 1 1 1  1 1 1 1 1 1 1 1 1");
		idle(2);
		assertEquals(GameBoard.PHASE_CLEAR, board.phase);
		idle(4);
		assertEquals(GameBoard.PHASE_STATISTICS, board.phase);
		assertEquals(0, count());
		assertTrue(GameApp.engine.getScene().getChildScene() != null);
	}

	@Test
	public void theDangerLightAndGaugeFollowTheLowestRow() throws Exception {
		load(5, "1 1 1 1 1 1 1 1 1 ".repeat(8));
		sprite.TexturedSprite light = (sprite.TexturedSprite) get(screen, "fadeSprite");
		float gauge = board.getDangerProgress();
		assertEquals(1, light.getGreen(), 0);
		idle(5);
		assertEquals(0.1f, light.getGreen(), 0.01);
		assertTrue(board.getDangerProgress() > gauge);
	}

	@Test
	public void theRainbowBallPopsEveryNeighbouringGroupOfTwo() throws Exception {
		load("3 3 3 2 2 4 4 4 4");
		board.loadSpecialShooter(0);
		tap(board.loadX + 24, board.loadY + 24);
		shoot(257);
		assertEquals(3, count());
		assertEquals(3, cell(0, 2));
	}

	@Test
	public void aClusterStillHangingElsewhereStays() throws Exception {
		load("1 1 1 0 0 1 1 1 1  -1 -1 2 2 -1 -1 -1 -1 -1");
		shoot(257);
		// The 2 2 pair still touches a 1 in row 0, so it stays, and only the three popped 0s
		// score, for 300.
		assertEquals(2, cell(1, 2));
		assertEquals(2, cell(1, 3));
		assertEquals(300, board.getScore());
	}

	@Test
	public void theSecondPopInARowAddsTheComboBonus() throws Exception {
		// Each shot pops a 0 0 pair with itself, worth 300 alone; 1100 less 2 × 300 leaves 500 for
		// the second pop in a row.
		load("1 1 0 0 1 0 0 1 1");
		shoot(257);
		shoot(222);
		assertEquals(1100, board.getScore());
	}

	@Test
	public void theGoalFallingInAFreedClusterDoesNotPass() throws Exception {
		// The goal falls with the freed cluster after the pop, yet the phase stays PHASE_GAME,
		// unlike a goal dropped from row 0.
		load("1 1 0 0 0 1 1 1 1  -1 -1 21 -1 -1 -1 -1 -1 -1");
		shoot(257);
		assertEquals(-1, cell(1, 2));
		assertEquals(GameBoard.PHASE_GAME, board.phase);
	}

	@Test
	public void theBackgroundParticlesRiseFromTheLowerHalfByAtMostAThird() throws Exception {
		Object layer = get(screen, "particleEmitter");
		float height = ((RenderContext) get(layer, "context")).getHeight();
		// Over 110 steps of 0.1 s, each particle's y must stay between height/6 less one pixel and
		// the full height.
		for (int frame = 0; frame < 110; frame++) {
			idle(0.1);
			for (Object particle : (Object[]) get(layer, "particles")) {
				float y = ((BackgroundLayer) particle).getY();
				assertTrue(y + " of " + height, y >= height / 6 - 1 && y < height);
			}
		}
	}
}
