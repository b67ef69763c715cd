/*
 * Runs one level of a bubble-shooter board on a scrolling Layer: a grid nine pieces wide, odd rows
 * shifted half a cell right, each piece linked both ways to whichever of its six neighbours exist.
 * loadLevel fills the grid and resets state. Each unpaused onUpdate frame moves the layer, updates
 * pieces and shooters, runs fireShot (findTargetBubble, then resolveCollision, which may attach a
 * piece through spawnBubbleAt), merges queued effects and calls updateState. updateState moves the
 * phase from PHASE_GAME to PHASE_CLEAR when the lowest live row passes bottomY, and from
 * PHASE_CLEAR or PHASE_GAME_OVER (set by triggerGameOver) to PHASE_STATISTICS, posting
 * failCallback or passCallback. Delayed listener objects receive the board and act on its
 * package-visible lists and fields, as BonusAddListener does with effectsToAdd.
 */
package app.cyrinia.board;

import com.ezjoynetwork.cyrinia.GameApp;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import modifier.BounceAction;
import actions.CurveAction;
import action.DelayAction;
import action.Drift;
import action.FadeAction;
import action.Interpolate;
import action.Loop;
import action.Parallel;
import action.PulseAction;
import action.Sequence;
import app.scenes.ExplosionEffect;
import app.scenes.GlowTrail;
import app.scenes.SplashScreen;
import entity.Event;
import sprite.BackgroundLayer;
import sprite.TexturedSprite;
import app.data.LevelData;
import render.RenderContext;
import app.ads.SoundConfig;
import app.ads.TextureConfig;
import scene.Layer;
import app.game.level.LevelScreen;
import app.sprites.ActivatableSprite;
import app.sprites.BannerSprite;
import app.sprites.BubbleSprite;
import app.sprites.GlowOrb;
import text.BitmapFont;
import text.Text;
import util.MathUtil;

public class GameBoard extends Layer {

	/**
	 * Columns per row; loadLevel rejects a level of any other width.
	 */
	public static final int ELEM_COUNT_PER_ROW = 9;
	/**
	 * Spare rows allocated in loadLevel beyond the level's own rows, room for pieces attached
	 * below the loaded rows.
	 */
	public static final int MAX_GRID_ROWS = 20;

	/**
	 * Phases run from PHASE_INITIAL (the layer moves at -500 px scaled) to PHASE_GAME, then
	 * PHASE_CLEAR after an overflow or PHASE_GAME_OVER after triggerGameOver, and end in
	 * PHASE_STATISTICS once activeEffects is empty.
	 */
	public static final int PHASE_INITIAL = 0;
	public static final int PHASE_GAME = 1;
	public static final int PHASE_CLEAR = 2;
	public static final int PHASE_GAME_OVER = 3;
	public static final int PHASE_STATISTICS = 4;

	/**
	 * Index of the first row at or below topLineY, recomputed every unpaused frame; the update,
	 * draw and refresh loops start here.
	 */
	private int firstRow;
	/**
	 * Cumulative thresholds out of 100 for drawing shooter types 5, 6 and 7 in advanceShooter;
	 * specialWeight7 holds the total of all three.
	 */
	private int specialWeight5;
	private int specialWeight6;
	private int specialWeight7;
	/**
	 * Cumulative thresholds for colour types 0 to 3; weightTotal is the sum of all five colour
	 * weights and the bound passed to nextInt.
	 */
	private int weightColorA;
	private int weightColorB;
	private int weightColorC;
	private int weightColorD;
	private int weightTotal;
	/**
	 * Highest row index still holding a piece; trimLastRow lowers it, and attaching into the row
	 * after it raises it by one.
	 */
	private int lastRow;
	private int rowCount;
	/**
	 * Rows by columns, sized in loadLevel to the level's rows plus MAX_GRID_ROWS. A null cell is
	 * empty.
	 */
	private Piece[][] grid;
	/**
	 * Sixteen shooter instances built by initShooters, two per type 0 to 7 at indices type * 2 and
	 * type * 2 + 1.
	 */
	private BouncingBall[] shooters;
	BouncingBall aimedShooter;
	private BouncingBall nextShooter;
	int phase = PHASE_INITIAL;

	private final ExplosionEffect[] comboSprites = new ExplosionEffect[4];
	/**
	 * Single result holder reused by findTargetBubble, so a returned holder is only valid until
	 * the next call.
	 */
	private final PieceHolder hitScratch = new PieceHolder(this);
	private float gridOffsetX = 12f;
	/**
	 * Unscaled here; the constructor multiplies it by GameApp.scale. With scale 1, cellSize is 48
	 * and rowHeight 42, so rows overlap by 6 px.
	 */
	float cellSize = 48;
	Random random = new Random();

	/** score of level */
	private int score = 0;
	/** count of popped balls */
	private int popCount = 0;

	/** count of consecutive pop */
	private int comboCount = 0;

	/**
	 * Layer scroll before this frame's update; fireShot interpolates from it to syncedY.
	 */
	private float lastScrollY = 0;
	/**
	 * Effects updated and drawn each frame. effectsToAdd and effectsToRemove are merged into it
	 * only after the update loop, so adds and removals queued during that loop take effect after
	 * it.
	 */
	final List activeEffects = new ArrayList(50);
	final List effectsToRemove = new ArrayList();
	final List effectsToAdd = new ArrayList();
	/**
	 * Free lists of reusable score labels and glow orbs, 30 of each prefilled; the obtain methods
	 * build new ones when a queue is empty.
	 */
	final Queue scoreLabelPool = new LinkedList();
	final Queue pointEffectPool = new LinkedList();
	/**
	 * Six queues of BubbleSprite for pop indices 0 to 5, using textures index + 51, drawn on by
	 * popBubble.
	 */
	final ArrayList bubblePools = new ArrayList(6);
	private Runnable scoreListener = null;
	private PositionSetter popListener = null;
	private Runnable passCallback = null;
	private Runnable failCallback = null;

	/**
	 * Frame pause started by loadLevel: pauseDuration -1 means running, otherwise onUpdate counts
	 * frames in pauseCounter. With pauseFrames 3, four calls are skipped and the fifth runs.
	 */
	private int pauseCounter = -1;
	private int pauseDuration = -1;
	/**
	 * Optional light recoloured by updateState; warningActive records which colour it has, so the
	 * colour is set only on a change.
	 */
	private TexturedSprite warningLight = null;
	private boolean warningActive = false;
	/**
	 * Minus 6 px scaled, so rowHeight is a cell less 6 px.
	 */
	private float rowOffset;
	private float rowHeight;
	float scrollSpeed;
	float originY;
	/**
	 * Fixed at 40 px scaled whatever topLine is passed; the constructor's topLine becomes originY
	 * instead.
	 */
	private final float topLineY;
	private float bottomY;
	/**
	 * A third of the way from topLineY to bottomY. Example: topLineY 40 and bottomY 760 give 280.
	 */
	private final float warnLineY;
	float centerX;
	private final RenderContext renderContext;
	private final BitmapFont fontBig;
	private final BitmapFont fontNormal;
	private final float textScale;
	private final ActivatableSprite aimGuide;
	/**
	 * Waiting spot of nextShooter: 2.25 cells left of centerX and a quarter cell below originY.
	 */
	final float loadX;
	final float loadY;
	/**
	 * Bobbing loop between originY and originY plus a tenth of a row, 0.2 s each way; removed from
	 * the aimed shooter when it is aimed or swapped.
	 */
	final Loop shooterEffect;
	/**
	 * One shared slide from the waiting spot to the firing spot (centerX less half a cell,
	 * originY) over 0.5 s; advanceShooter and trySwapShooter reset it before attaching it to a new
	 * shooter.
	 */
	private final Parallel shooterMotion;

	private final BannerSprite backdrop;
	/** Background texture */
	private BackgroundLayer groundLayer;
	private final ExplosionEffect shakeBanner;
	private final ExplosionEffect comboBanner;
	private final ExplosionEffect bigComboBanner;
	private final ExplosionEffect perfectBanner;
	private final ExplosionEffect fruitBonus;

	/** level banner */
	private final ExplosionEffect levelBanner;
	/** Game Over banner */
	final ExplosionEffect gameOverBanner;
	/** Bubble flash effect */
	final GlowTrail flashEffect;

	/**
	 * Unit vector from the origin toward (centerX, minus half the board height), computed once.
	 * Example: centerX 240 and a board height of 720 give about 0.555 and -0.832.
	 */
	private final double aimCos;
	private final double aimSin;

	/**
	 * topLine sets originY, the height shooters fire from; bottomLine sets bottomY, the overflow
	 * line. Pixel sizes are multiplied by GameApp.scale when the board is built.
	 */
	public GameBoard(float centerX, float topLine, float bottomLine,
			RenderContext renderContext) {
		super(0, 0);
		gridOffsetX *= GameApp.scale;
		cellSize *= GameApp.scale;
		rowOffset = -6f * GameApp.scale;
		rowHeight = cellSize + rowOffset;
		scrollSpeed = 10f * GameApp.scale;
		this.centerX = centerX;
		this.originY = topLine;
		this.bottomY = bottomLine;
		this.topLineY = 40f * GameApp.scale;
		this.warnLineY = topLineY + (bottomY - topLineY) / 3f;
		this.renderContext = renderContext;
		fontBig = SoundConfig.INSTANCE.getFont(2);
		fontNormal = SoundConfig.INSTANCE.getFont(0);
		// Label scale that renders the normal font at an 18 px line height, times GameApp.scale.
		textScale = 18f / fontNormal.getLineHeight() * GameApp.scale;
		// Needs gridOffsetX, cellSize and centerX already set, since each shooter's bounds come
		// from them.
		initShooters();
		aimGuide = new ActivatableSprite(this.centerX, this.originY + cellSize
				/ 2.0f, cellSize * 4.0f);
		loadX = this.centerX - cellSize * 2.25f;
		loadY = this.originY + cellSize * .25f;
		shooterEffect = new Loop(new Sequence(new Drift(.2f, this.originY,
				this.originY + rowHeight * .1f), new Drift(.2f, this.originY
				+ rowHeight * .1f, this.originY)));
		shooterMotion = new Parallel(new ShotListener(this), new Interpolate(
				.5f, loadX, this.centerX - cellSize / 2f), new Drift(.5f,
				loadY, this.originY));
		backdrop = new BannerSprite(this.centerX - cellSize * .25f, this.originY
				+ cellSize);
		groundLayer = new BackgroundLayer(0, 0,
				TextureConfig.INSTANCE.getTexture(155));
		groundLayer.setPivot(0, 0);
		groundLayer.setScale(GameApp.scale);
		// Puts the ground texture's bottom edge 30 px scaled below the layer origin, shifted left
		// by the grid margin.
		groundLayer.setPosition(-gridOffsetX, -groundLayer.getScaledHeight() + 30f * GameApp.scale);
		groundLayer.setBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		shakeBanner = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(156));
		comboBanner = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(157));
		bigComboBanner = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(158));
		perfectBanner = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(159));
		fruitBonus = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(160));
		levelBanner = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(161));
		for (int i = 0; i < comboSprites.length; i++) {
			comboSprites[i] = new ExplosionEffect(0.0F, 0.0F,
					TextureConfig.INSTANCE.getTexture(i + 162));
		}
		gameOverBanner = new ExplosionEffect(0.0F, 0.0F,
				TextureConfig.INSTANCE.getTexture(166));
		// State 0 means not shown; isGameOverBannerShown checks for the 1 set by
		// showGameOverBanner.
		gameOverBanner.setState(0);
		flashEffect = new GlowTrail();
		// Prefills 30 score labels and 30 glow orbs so early pops take them from the pools.
		for (int i = 0; i < 30; i++) {
			final Text label = new Text(fontNormal, "100");
			label.setBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			scoreLabelPool.offer(label);
			pointEffectPool.offer(new GlowOrb(cellSize, .5f));
		}
		// Twenty pop sprites per pool for each of the six pop indices.
		for (int i = 0; i < 6; i++) {
			Queue queue = new LinkedList();
			for (int j = 0; j < 20; j++) {
				queue.offer(new BubbleSprite(cellSize, TextureConfig.INSTANCE
						.getTexture(i + 51), 1f));
			}
			bubblePools.add(queue);
		}
		float dX = centerX;
		// Half the board height, negated.
		float dY = ((this.bottomY - this.topLineY) / 2f) * -1;
		final double len = Math.sqrt(dX * dX + dY * dY);
		this.aimCos = dX / len;
		this.aimSin = dY / len;
	}

	/**
	 * Scans from lastRow upward and judges only the first live (non-null, unvisited) piece met, so
	 * the last row holding one decides: true when that row's bottom edge, (i + 1) * rowHeight + 6
	 * + syncedY, is past bottomY. Example: i 10, rowHeight 42, syncedY 300 give 768, past a
	 * bottomY of 760. With no live piece it returns false.
	 */
	private boolean isBoardOverflowing() {
		boolean flag = false;
		for (int i = lastRow; i >= 0; i--) {
			for (int j = 0; j < ELEM_COUNT_PER_ROW; j++) {
				Piece piece = grid[i][j];
				if (piece == null || piece.isVisited()){
				    continue;
				}
				float y = (i + 1) * rowHeight + 6.0f + syncedY;
				flag = y > bottomY;
				return flag;
			}

		}

		return flag;
	}

	/**
	 * Runs at the end of each unpaused frame to set the scroll speed and warning light and to
	 * change phase.
	 */
	private void updateState() {
		if (phase == PHASE_GAME) {
			int topRow = -1;
			// Finds the last row with a live piece; topRow stays -1 when there is none.
			for (int i = lastRow; i >= 0 && topRow == -1; i--) {
				for (int j = 0; j < ELEM_COUNT_PER_ROW; j++) {
					Piece piece = grid[i][j];
					if (piece == null || piece.isVisited()){
					    continue;
					}
					topRow = i;
					break;
				}

			}
			if (topRow != -1) {
				topRow++;
				// Bottom edge of that row on screen. Above warnLineY the board catches up at five
				// times scrollSpeed; once past it, only that fast speed is cut back, so speeds set
				// elsewhere are left unchanged.
				float cy = topRow * rowHeight + syncedY;
				float fastSpeed = 5f * scrollSpeed;
				if (cy < warnLineY) {
					setSpeed(fastSpeed);
				} else if (cy > warnLineY && getSpeed() == fastSpeed) {
					setSpeed(scrollSpeed);
				}
				if (warningLight != null) {
					// Warns when the rows end less than two cells above bottomY; the colour
					// switches only on a change of state.
					boolean targetState = bottomY - cy < 2f * cellSize;
					if (!warningActive && targetState) {
						warningLight.setColor(1f, 0.1f, 0.1f);
						warningActive = true;
					} else if (warningActive && !targetState) {
						warningLight.setColor(1, 1, 0.5f);
						warningActive = false;
					}
				}
			}
			if (isBoardOverflowing()) {
				// Overflow: stop the layer, drop both shooters, and give each row, from lastRow at
				// 0.1 s upward, a delay 0.1 s longer than the row after it before its
				// RandomSpeedListener runs; ClearSpritesListener follows after 5 s.
				phase = PHASE_CLEAR;
				setAcceleration(0.0F);
				setSpeed(0.0F);
				clearShooters();
				int timePerRow = 1;
				for (int i = lastRow; i >= firstRow; i--) {
					for (int j = 0; j < ELEM_COUNT_PER_ROW; j++) {
						Piece piece = grid[i][j];
						if (piece != null)
							piece.addAction(new DelayAction(timePerRow * .1f,
									new RandomSpeedListener(this, piece)));
					}
					timePerRow++;
				}
				groundLayer.addAction(new DelayAction(5.0F,
						new ClearSpritesListener(this)));
				return;
			}
		} else {
			if (phase == PHASE_CLEAR) {
				// Each frame, pieces whose bottom passes bottomY leave the grid and get a pop
				// effect.
				for (int i = lastRow; i >= firstRow; i--) {
					for (int j = 0; j < ELEM_COUNT_PER_ROW; j++) {
						Piece piece = grid[i][j];
						if (piece != null
								&& piece.getPositionY() + rowHeight + 6.0f
										+ syncedY > bottomY) {
							removeBubble(piece);
							popBubble(piece);
						}
					}
				}
				// The clear ends only when rows firstRow to lastRow are empty and activeEffects is
				// empty; failCallback is then posted to GameApp.handler rather than run in this
				// frame.
				boolean flag = true;
				for (int k = lastRow; flag && k >= firstRow; k--) {
					for (int l = 0; l < ELEM_COUNT_PER_ROW; l++) {
						if (grid[k][l] != null) {
							flag = false;
							break;
						}
					}
				}
				if (flag && activeEffects.isEmpty()) {
					phase = PHASE_STATISTICS;
					setSpeed(0.0F);
					GameApp.handler.post(failCallback);
					return;
				}
			} else {
				// Game over waits for activeEffects to drain, then posts passCallback.
				if (phase == PHASE_GAME_OVER && activeEffects.isEmpty()) {
					phase = PHASE_STATISTICS;
					setSpeed(0.0F);
					GameApp.handler.post(passCallback);
					return;
				}
			}
		}
	}

	/**
	 * Closeness score in (hint, 1] when the distance is under (1 - hint) * 48 px scaled, else -1.
	 * Example at scale 1 with hint 0.1: the cutoff is 43.2; distance 20 gives 1 - 20/48 = 0.583,
	 * distance 45 gives -1.
	 */
	public static float calcProximity(float sx, float sy, float dx, float dy,
			float hint) {
		float difX = sx - dx;
		float difY = sy - dy;
		float dis = (float) Math.sqrt(difX * difX + difY * difY);
		float maxDis = 48.0f * GameApp.scale;
		float sensiDis = (1.0f - hint) * maxDis;
		if (dis < sensiDis) {
			return 1.0f - (dis / maxDis);
		} else {
			return -1.0f;
		}
	}

	/**
	 * Attaches the aimed shooter's type at (row, col) and plays a 0.2 s fly-in from the shooter's
	 * spot, turned into layer coordinates by removing gridOffsetX and syncedY, to the cell. The
	 * CurveAction reads the cell position before setPosition moves the piece to the start, so this
	 * order matters.
	 */
	private Piece spawnBubbleAt(int row, int col) {
		int curType = aimedShooter.getType();
		Piece curPiece = createBubble(row, col, curType);
		final float startX = aimedShooter.getPositionX() - gridOffsetX;
		final float startY = aimedShooter.getPositionY() - syncedY;
		curPiece.addAction(new CurveAction(0.2f, startX, curPiece.getPositionX(), startY, 
				curPiece.getPositionY()));
		curPiece.setPosition(startX, startY);
		curPiece.explode(3, false);
		// resolve gets whether the shot bounced; a match raises the combo and pushes the board
		// back, a miss resets the combo.
		final boolean matched = curPiece.resolve(aimedShooter.hasBounced());
		if(matched){
			onMatchMade();
		} else {
			comboCount = 0;
			SoundConfig.INSTANCE.playSound(6);
		}
		// Then each neighbour reacts: types 7 and 21 activate after flags are cleared, an
		// unvisited 8 also counts a pop, 10 blasts, unvisited 11 to 15 spread into empty neighbour
		// cells and unvisited 16 to 20 spread into blast-type neighbours.
		List neighbors = curPiece.getAllNeighbors();
		for (int j = 0; j < neighbors.size(); j++) {
			Piece neighbor = (Piece) neighbors.get(j);
			if (neighbor.getType() == 7
					|| neighbor.getType() == 21) {
				refreshBubbles();
				neighbor.activate(true);
			} else if (!neighbor.isVisited()
					&& neighbor.getType() == 8) {
				countPop(neighbor);
				refreshBubbles();
				neighbor.activate(true);
			} else if (neighbor.getType() == 10) {
				triggerBlastBubble(neighbor);
			}else if (!neighbor.isVisited()
					&& neighbor.getType() >= 11
					&& neighbor.getType() <= 15) {
				spreadNeighbors(neighbor);
			} else if (!neighbor.isVisited()
					&& neighbor.getType() >= 16
					&& neighbor.getType() <= 20) {
				spreadWave(neighbor);
			}
		}
		return curPiece;
	}

	/**
	 * Builds the class for the type (9 MagnetBall, 10 SpecialPiece, 11 to 15 ShieldBall, 16 to 20
	 * BombBall, 21 BlockBall, any other FlashBall), links it both ways with existing neighbours
	 * and stores it, overwriting the cell.
	 */
	private Piece createBubble(int row, int col, int type) {
		Piece piece = null;
		switch (type) {
		case 9:
			piece = new MagnetBall(row, col, cellSize, this);
			break;
		case 10:
			piece = new SpecialPiece(row, col, cellSize, this);
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			piece = new ShieldBall(row, col, cellSize, type, this);
			break;
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
			piece = new BombBall(row, col, cellSize, type, this);
			break;
		case 21:
			piece = new BlockBall(row, col, cellSize, type, this);
			break;
		default:
			piece = new FlashBall(row, col, cellSize, type, this);
			break;
		}
		// link with the row above
		if (row > 0) {
			// Odd rows sit half a cell right, so the row above's two neighbours are col and col +
			// 1 for an odd row, col - 1 and col for an even one. Example: (3, 4) links to (2, 4)
			// and (2, 5); (2, 4) to (1, 3) and (1, 4). Left and top mean upper-left and
			// upper-right, bottom and right same-row left and right, front and back lower-left and
			// lower-right.
			final int x1 = (row - 1) % 2 == 0 ? col : col - 1;
			final int x2 = x1 + 1;
			if (x1 >= 0 && grid[row - 1][x1] != null) {
				piece.setLeft(grid[row - 1][x1]);
				grid[row - 1][x1].setBack(piece);
			}
			if (x2 < ELEM_COUNT_PER_ROW && grid[row - 1][x2] != null) {
				piece.setTop(grid[row - 1][x2]);
				grid[row - 1][x2].setFront(piece);
			}
		}
		// link with the same row
		int y2 = col - 1;
		int y3 = col + 1;
		if (y2 >= 0 && grid[row][y2] != null) {
			piece.setBottom(grid[row][y2]);
			grid[row][y2].setRight(piece);
		}
		if (y3 >= 0 && y3 < ELEM_COUNT_PER_ROW && grid[row][y3] != null) {
			piece.setRight(grid[row][y3]);
			grid[row][y3].setBottom(piece);
		}
		// link with the row below
		if (row < lastRow) {
			// Lower neighbours link only while row < lastRow, with the same parity rule as the row
			// above.
			final int x1 = (row + 1) % 2 == 0 ? col : col - 1;
			final int x2 = x1 + 1;
			if (x1 >= 0 && grid[row + 1][x1] != null) {
				piece.setFront(grid[row + 1][x1]);
				grid[row + 1][x1].setTop(piece);
			}
			if (x2 < ELEM_COUNT_PER_ROW && grid[row + 1][x2] != null) {
				piece.setBack(grid[row + 1][x2]);
				grid[row + 1][x2].setLeft(piece);
			}
		}

		grid[row][col] = piece;
		return piece;
	}

	/** Finds the grid piece hit by a shooter at the given position, or null. */
	private PieceHolder findTargetBubble(final float startX,
			final float startY, final float offset) {
		// Returns the shared hitScratch when a probed piece scores above zero; startX and startY
		// are the shooter's corner and offset the layer scroll at this sub-step. Example: startY -
		// offset 100 with rowHeight 42 gives shotRow 2, so row 3 (when lastRow allows) is probed
		// before row 2.
		PieceHolder target = hitScratch;
		target.piece = null;
		target.value = 0.0f;
		float shotCenterX = startX + aimedShooter.getScaledWidth() / 2f;
		float shotCenterY = startY + aimedShooter.getScaledHeight() / 2f;
		// Only rows shotRow and shotRow+1 (capped at lastRow) and columns col and col+1 are probed;
		// col removes the half-cell shift of odd rows. Once one piece scores, later candidates are
		// skipped.
		int shotRow = (int) ((startY - offset) / rowHeight);
		for (int row = Math.min(shotRow + 1, lastRow); row >= shotRow && row >= 0; row--) {
			// Example: odd row, startX - gridOffsetX 130, cellSize 48: (130 - 24) / 48 truncates
			// to 2, so columns 2 and 3 are probed.
			int col = (int) ((startX - gridOffsetX - cellSize / 2f
					* (row % 2)) / cellSize);
			int nextCol = col + 1;
			if (target.piece == null && col >= 0 && col < ELEM_COUNT_PER_ROW
					&& grid[row][col] != null && !grid[row][col].isVisited()) {
				Piece piece = grid[row][col];
				float weight = calcProximity(shotCenterX, shotCenterY, gridOffsetX
						+ piece.getCenterX(), piece.getCenterY() + offset,
						0.1f);
				if (weight > target.value) {
					target.value = weight;
					target.piece = piece;
				}
			}
			if (target.piece == null && row >= 0 && nextCol >= 0
					&& nextCol < ELEM_COUNT_PER_ROW && grid[row][nextCol] != null
					&& !grid[row][nextCol].isVisited()) {
				Piece piece = grid[row][nextCol];
				float weight = calcProximity(shotCenterX, shotCenterY, gridOffsetX
						+ piece.getCenterX(), piece.getCenterY() + offset,
						0.1f);
				if (weight > target.value) {
					target.value = weight;
					target.piece = piece;
				}
			}
		}
		return target.value > 0.0f ? target : null;
	}

	/**
	 * x and y are the shooter centre and delta the scroll at the hit sub-step. Returns true when
	 * the shot is used up, which makes fireShot load the next shooter; false leaves the shot to
	 * fireShot's other checks.
	 */
	private boolean resolveCollision(Piece piece, float x, float y,
			float delta) {
		boolean popped = false;
		if (piece.getType() == 9) { // reject by magnet ball
			piece.activate(false);
			popped = true;
		} else if (piece.getType() == 10
				&& aimedShooter.getType() != 6
				&& aimedShooter.getType() != 7) {
			triggerBlastBubble(piece);
			popped = true;
		} else {
			if (piece.getType() == 8) {
				countPop(piece);
			}
			if (aimedShooter.getType() == 6) {
				triggerRadialBlast(piece);
				popped = true;
			} else if (aimedShooter.getType() == 7) {
				// Shooter type 7 activates and shakes the hit piece but returns false.
				piece.activate(true);
				piece.explode(3, false);
			} else {
				// Types 7, 8 and 21 are activated in place without attaching the shot.
				if (piece.getType() == 7
						|| piece.getType() == 8
						|| piece.getType() == 21) {
					piece.explode(3, false);
					piece.activate(true);
				} else {
					// Angle from the shooter centre to the piece centre, mapped into (-180, 180]:
					// acos gives 0 to 180, then 180 minus that when difY > 0, else that minus 180.
					// Example: a piece straight to the right (difX 30, difY 0) gives -180, one
					// straight to the left gives 0.
					float fx = gridOffsetX + piece.getCenterX();
					float fy = piece.getCenterY() + delta;
					float difX = fx - x;
					float difY = fy - y;
					float cos = difX
							/ (float) Math.sqrt((difX * difX + difY * difY));
					float degrees = (float) (Math.acos(cos) / Math.PI * 180f);
					float angle;
					if (difY > 0) {
						angle = 180.0f - degrees;
					} else {
						angle = degrees - 180.0f;
					}
					int newRow = piece.getRow();
					int newCol = piece.getColumn();
					// From 90 to 150 and from 30 to 90 the shot bounces, moved one piece width to
					// the left or right of the piece, with nothing attached. Otherwise the cell is
					// chosen: -20 to 30 same row right, -90 to -20 row below on the right, -160 to
					// -90 row below on the left, the rest same row left.
					if (angle >= 90f && angle <= 150f) {
						aimedShooter.bounce();
						aimedShooter.setPosition(piece.getPositionX() - piece.getScaledWidth(),
								aimedShooter.getPositionY());
						return popped;
					} else if (angle >= 30f && angle < 90f) {
						aimedShooter.bounce();
						aimedShooter.setPosition(piece.getPositionX() + piece.getScaledWidth(),
								aimedShooter.getPositionY());
						return popped;
					} else {

						if (angle < 30f && angle >= -20f) {
							newCol++;
						} else if (angle < -20f && angle >= -90f) {
							newRow++;
							// Row parity picks the column: the lower-right of (r, c) is c + 1 when
							// r is odd and c when r is even.
							newCol = newRow % 2 == 0 ? newCol + 1 : newCol;
						} else if (angle < -90f && angle >= -160f) {
							newRow++;
							newCol = newRow % 2 == 0 ? newCol : newCol - 1;
						} else {
							newCol--;
						}
					}
					// Attaches only into an empty or visited cell inside the grid; raising lastRow
					// keeps the new row inside the update and draw loops.
					if (newRow < grid.length && newRow >= 0) {
						if (newCol >= 0
								&& newCol < ELEM_COUNT_PER_ROW
								&& (grid[newRow][newCol] == null || grid[newRow][newCol]
										.isVisited())) {
							if (newRow > lastRow) {
								lastRow++;
							}
							Piece curPiece = spawnBubbleAt(newRow, newCol);
							// Hitting a shield or bomb piece spreads it too, unless either piece
							// ended up visited after the match.
							if (!curPiece.isVisited()
									&& !piece.isVisited()
									&& piece.getType() >= 11
									&& piece.getType() <= 15) {
								spreadNeighbors(piece);
							} else if (!curPiece.isVisited()
									&& !piece.isVisited()
									&& piece.getType() >= 16
									&& piece.getType() <= 20) {
								spreadWave(piece);
							}
							popped = true;
						}
					}
				}
			}
		}
		return popped;
	}

	/**
	 * Takes from the pool for the index when possible, otherwise builds a fresh sprite with
	 * texture index + 51.
	 */
	private BubbleSprite obtainBubbleEffect(int index) {
		Queue queue = (Queue) bubblePools.get(index);

		if (!queue.isEmpty()) {
			return (BubbleSprite) queue.poll();
		} else {
			return new BubbleSprite(cellSize, TextureConfig.INSTANCE
					.getTexture(index + 51), 1);
		}
	}

	/**
	 * Places a piece of the type at (r, c) and pulses its scale from 0.1 to 1 times GameApp.scale
	 * over 0.3 s around its centre; ResetPositionListener gets the corner from before the pivot
	 * shift. lastRow grows by one when r is at or past it.
	 */
	private void spawnEffectAt(final int r, final int c, final int type) {
		final float scale = .1f * GameApp.scale;
		final float tolerance = GameApp.scale;
		final Piece el = createBubble(r, c, type);
		final float origX = el.getPositionX();
		final float origY = el.getPositionY();
		final float dx = el.getWidth() / 2;
		final float dy = el.getHeight() / 2;
		el.setPivot(dx, dy);
		el.setPosition(origX + (el.getScaledWidth() - el.getWidth()) / 2f, origY
				+ (el.getScaledHeight() - el.getHeight()) / 2f);
		el.addAction(new PulseAction(.3f, scale, tolerance, dx, dy,
				new ResetPositionListener(this, el, origX, origY)));
		if (r + 1 > lastRow) {
			lastRow++;
		}
	}

	/**
	 * Score changes go through here so scoreListener runs once per increment.
	 */
	private void addScore(int incr) {
		score += incr;
		if (scoreListener != null) {
			scoreListener.run();
		}
	}

	/**
	 * A blast piece flashes and explodes, and the board scrolls at eight times scrollSpeed, with
	 * ShowOnModeListener scheduled 0.5 s later.
	 */
	private void triggerBlastBubble(Piece gem) {
		SoundConfig.INSTANCE.playSound(8);
		showFlashEffect(gem);
		gem.explode(3, true);
		gem.activate(false);

		// Boost scrolling speed
		this.setSpeed(8.0f * scrollSpeed);
		addAction(new DelayAction(0.5f, new ShowOnModeListener(this)));
	}

	/**
	 * Collects pieces within a diamond of two steps: rows row ± 2 kept in firstRow to lastRow,
	 * each allowing 2 - |row offset| columns either side, clamped to 0 to 8. Example (5, 4): row 5
	 * columns 2 to 6, rows 4 and 6 columns 3 to 5, rows 3 and 7 column 4. The list, the piece
	 * itself included, goes to ForwardListListener after 0.5 s.
	 */
	private final void triggerRadialBlast(Piece piece) {
		SoundConfig.INSTANCE.playSound(7);
		showBubbleHint(piece);
		final int left = Math.max(firstRow, piece.getRow() - 2);
		final int right = Math.min(lastRow, piece.getRow() + 2);

		piece.activate(false);
		piece.explode(5, false);
		List neighbours = new ArrayList();
		for (int j = left; j <= right; j++) {
			int top = Math.max(0, piece.getColumn() - (2 - Math.abs(j - piece.getRow())));
			int down = Math.min(grid[0].length - 1, piece.getColumn() + (2 - Math.abs(j - piece.getRow())));
			for (int k = top; k <= down; k++) {
				Piece target = grid[j][k];
				if (target != null) {
					neighbours.add(target);
				}
			}
		}
		addAction(new DelayAction(0.5f, new ForwardListListener(this, piece,
				neighbours)));
	}

	private final void showBubbleHint(Piece base) {
		SplashScreen burst = new SplashScreen(base);
		burst.setOnFinished(new AddEventTask(this, burst));
		effectsToAdd.add(burst);
	}

	/**
	 * flashEffect is one shared instance, moved to the piece's centre on each call.
	 */
	private final void showFlashEffect(Piece target) {
		flashEffect.spawnAt(target.getX() + cellSize / 2f,
				target.getY() + cellSize / 2f);
		flashEffect.addAction(new DelayAction(0.6f, new AddOwnerListener(this)));
		effectsToAdd.add(flashEffect);
	}

	private final void showGameOverBanner(Piece gem) {
		// y is half of bottomY less the scroll, so after the layer's translation the banner sits
		// at that height on screen.
		final float y = bottomY / 2f - syncedY;
		final float x = (renderContext.getWidth() - gameOverBanner
				.getWidth()) / 2f;
		gameOverBanner.explodeAt(x, y, 3f);
		gameOverBanner.setState(1);
		gameOverBanner.addAction(new DelayAction(2f, new ActivateListener(this)));
		effectsToAdd.add(gameOverBanner);
	}

	/**
	 * popListener gets the piece position with gridOffsetX and syncedY added to its layer-local
	 * position.
	 */
	private void countPop(Piece p) {
		popCount++;
		if (popListener != null) {
			popListener.onPop(p.getPositionX() + gridOffsetX, p.getPositionY() + syncedY);
		}
	}

	/**
	 * A shield of type 11 to 15 turns into base type 0 to 4 in its own cell and fills each
	 * neighbour cell whose link is null with the same type. Example: type 13 becomes type 2.
	 */
	private void spreadNeighbors(Piece p) {
		int r = p.getRow();
		int c = p.getColumn();
		spawnEffectAt(r, c, p.getType() - 11);
		if (p.getLeft() == null && r > 0 && ((r - 1) % 2 == 0 ? c : c - 1) >= 0) { // upper-left
			spawnEffectAt(r - 1, (r - 1) % 2 == 0 ? c : c - 1, p.getType()
					- 11);
		}
		if (p.getTop() == null && r > 0 && ((r - 1) % 2 == 0 ? c + 1 : c) < ELEM_COUNT_PER_ROW) { // upper-right
			spawnEffectAt(r - 1, (r - 1) % 2 == 0 ? c + 1 : c, p.getType()
					- 11);
		}

		if (p.getBottom() == null && c - 1 >= 0) { // left
			spawnEffectAt(r, c - 1, p.getType()
					- 11);
		}
		if (p.getRight() == null && c + 1 < ELEM_COUNT_PER_ROW) { // right
			spawnEffectAt(r, c + 1, p.getType()
					- 11);
		}

		if (p.getFront() == null && ((r + 1) % 2 == 0 ? c : c - 1) >= 0) { // bottom-left
			spawnEffectAt(r + 1, (r + 1) % 2 == 0 ? c : c - 1, p.getType()
					- 11);
		}
		if (p.getBack() == null && ((r + 1) % 2 == 0 ? c + 1 : c) < ELEM_COUNT_PER_ROW) { // bottom-right
			spawnEffectAt(r + 1, (r + 1) % 2 == 0 ? c + 1 : c, p.getType()
					- 11);
		}
	}

	/**
	 * A bomb of type 16 to 20 becomes base type 0 to 4 and fades in over 0.3 s; each unvisited
	 * blast-type neighbour is replaced by the same type, starting transparent, with fades
	 * staggered by 0.05 s in the order checked. Example: three such neighbours start at 0.05, 0.10
	 * and 0.15 s.
	 */
	private void spreadWave(Piece p) {
		int newR = p.getRow();
		int newC = p.getColumn();
		Piece el = createBubble(newR, newC, p.getType()
				- 16);
		el.addAction(new FadeAction(.3f));
		int i = 1;
		if (p.getLeft() != null && !p.getLeft().isVisited() && BombBall.isBlastType(p.getLeft())
				&& newR > 0 && ((newR - 1) % 2 == 0 ? newC : newC - 1) >= 0) { // upper-left
			el = createBubble(newR - 1, (newR - 1) % 2 == 0 ? newC : newC - 1,
					p.getType() - 16);
			el.setAlpha(0f);
			el.addAction(new Sequence(new DelayAction(i * .05f), new FadeAction(.3f)));
			i++;
		}
		if (p.getTop() != null && !p.getTop().isVisited() && BombBall.isBlastType(p.getTop())
				&& newR > 0 && ((newR - 1) % 2 == 0 ? newC + 1 : newC) < ELEM_COUNT_PER_ROW) { // upper-right
			el = createBubble(newR - 1, (newR - 1) % 2 == 0 ? newC + 1 : newC,
					p.getType() - 16);
			el.setAlpha(0f);
			el.addAction(new Sequence(new DelayAction(i * .05f), new FadeAction(.3f)));
			i++;
		}
		if (p.getBottom() != null && !p.getBottom().isVisited() && BombBall.isBlastType(p.getBottom())
				&& newC - 1 >= 0) { // left
			el = createBubble(newR, newC - 1, p.getType()
					- 16);
			el.setAlpha(0f);
			el.addAction(new Sequence(new DelayAction(i * .05f), new FadeAction(.3f)));
			i++;
		}
		if (p.getRight() != null && !p.getRight().isVisited() && BombBall.isBlastType(p.getRight())
				&& newC + 1 < ELEM_COUNT_PER_ROW) { // right
			el = createBubble(newR, newC + 1, p.getType()
					- 16);
			el.setAlpha(0f);
			el.addAction(new Sequence(new DelayAction(i * .05f), new FadeAction(.3f)));
			i++;
		}
		if (p.getFront() != null && !p.getFront().isVisited() && BombBall.isBlastType(p.getFront())
				&& ((newR + 1) % 2 == 0 ? newC : newC - 1) >= 0) { // bottom-left
			el = createBubble(newR + 1, (newR + 1) % 2 == 0 ? newC : newC - 1,
					p.getType() - 16);
			el.setAlpha(0f);
			el.addAction(new Sequence(new DelayAction(i * .05f), new FadeAction(.3f)));
			i++;
			// Reaching into the row below raises lastRow so the new pieces are updated and drawn.
			if (newR + 1 > lastRow) {
				lastRow++;
			}
		}
		if (p.getBack() != null &&  !p.getBack().isVisited() && BombBall.isBlastType(p.getBack())
				&& ((newR + 1) % 2 == 0 ? newC + 1 : newC) < ELEM_COUNT_PER_ROW) { // bottom-right
			el = createBubble(newR + 1, (newR + 1) % 2 == 0 ? newC + 1 : newC,
					p.getType() - 16);
			el.setAlpha(0f);
			el.addAction(new Sequence(new DelayAction(i * .05f), new FadeAction(.3f)));
			i++;
			if (newR + 1 > lastRow) {
				lastRow++;
			}
		}
	}

	/**
	 * Index / 2 picks the class: 0 to 4 a plain BouncingBall of that type, 5 ChainBall, 6
	 * SpinningPowerBall, 7 LimitedBall. Example: indices 10 and 11 are both ChainBall.
	 */
	private void initShooters() {
		shooters = new BouncingBall[16];
		BouncingBall shooter = null;
		for (int idx = 0; idx < shooters.length; ++idx) {
			switch (idx / 2) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				shooter = new BouncingBall(0, 0, cellSize,
                                            idx / 2, this);
				break;
			case 5:
				shooter = new ChainBall(0, 0, cellSize, this);
				break;
			case 6:
				shooter = new SpinningPowerBall(0, 0, cellSize, this);
				break;
			case 7:
				shooter = new LimitedBall(0, 0, cellSize, this);
				break;
			default:
				break;
			}
			// Travel starts at gridOffsetX and spans the screen width (centerX * 2) less one cell
			// and both margins, so it ends one cell and one margin short of the right edge.
			shooter.setBounds(gridOffsetX, centerX * 2f
					- cellSize - gridOffsetX);
			shooters[idx] = shooter;
		}
	}

	/**
	 * spawnBubbleAt runs this before activating a neighbour of type 7, 8 or 21, clearing flags on
	 * rows firstRow to lastRow.
	 */
	private void refreshBubbles() {
		for (int row = firstRow; row <= lastRow && row < grid.length; row++) {
			for (int col = 0; col < ELEM_COUNT_PER_ROW; col++) {
				Piece piece = grid[row][col];
				if (piece != null) {
					piece.clearFlags();
				}
			}

		}
	}

	/**
	 * Lowers lastRow past empty trailing rows, stopping at the first row holding a piece; with no
	 * pieces at all it ends at -1. Example: rows 12 and 11 empty and row 10 not give lastRow 10.
	 */
	private void trimLastRow() {
		for (int i = lastRow; i >= 0; i--) {
			boolean isEmpty = true;
			for (int j = 0; j < ELEM_COUNT_PER_ROW; j++) {
				if (grid[i][j] != null) {
					isEmpty = false;
					break;
				}
			}
			if (!isEmpty) {
				break;
			}
			lastRow--;
		}

	}

	/**
	 * With both null, onUpdate and onDraw skip the shooters and aimShooter does nothing.
	 */
	private void clearShooters() {
		aimedShooter = null;
		nextShooter = null;
		aimGuide.deactivate();
	}

	/**
	 * Promotes the waiting shooter, possibly null, to aimed and slides it to the firing spot, then
	 * draws a new waiting type. Specials test rand 0 to 99 against the cumulative thresholds:
	 * weights 5, 3, 2 give 0 to 4 type 5, 5 to 7 type 6, 8 to 9 type 7. Otherwise a colour:
	 * weights 30, 30, 20, 20, 0 give thresholds 30, 60, 80, 100, and rand2 65 picks type 2.
	 * weightTotal must be positive or nextInt throws.
	 */
	private void advanceShooter() {
		aimedShooter = nextShooter;
		if (aimedShooter != null) {
			aimedShooter.release();
			shooterMotion.reset();
			aimedShooter.addAction(shooterMotion);
			// The aim guide shows only during a combo of two or more.
			if (comboCount > 1) {
				aimGuide.activate();
			}
		}
		int ptype = 1;
		int rand = random.nextInt(100);
		if (rand < specialWeight5) {
			ptype = 5;
		} else if (rand < specialWeight6) {
			ptype = 6;
		} else if (rand < specialWeight7) {
			ptype = 7;
		} else {
			int rand2 = random.nextInt(weightTotal);
			if (rand2 < weightColorA) {
				ptype = 0;
			} else if (rand2 < weightColorB) {
				ptype = 1;
			} else if (rand2 < weightColorC) {
				ptype = 2;
			} else if (rand2 < weightColorD) {
				ptype = 3;
			} else {
				ptype = 4;
			}
		}

		// each type has two shooter instances, so the aimed one is never reused
		final int base = ptype * 2;
		ptype = base;
		if (shooters[ptype] == aimedShooter) {
			ptype = base + 1;
		}
		nextShooter = shooters[ptype];
		nextShooter.reset();
		nextShooter.setPosition(loadX, loadY);
		nextShooter.beginGrab();
	}

	/**
	 * A match pushes the board back at minus twice scrollSpeed, with ShowOnModeAltListener
	 * scheduled 0.5 s later; from the second match in a row a combo banner and bonus follow.
	 */
	private void onMatchMade() {
		setSpeed(-2.0f * scrollSpeed);
		addAction(new DelayAction(0.5f, new ShowOnModeAltListener(this)));
		comboCount++;
		if (comboCount > 1) {
			showComboBanner();
		}
	}

	/**
	 * Pooled labels are reset to full alpha, a centred pivot and textScale before reuse.
	 */
	private Text obtainScoreLabel() {
		Text label = null;
		if (!scoreLabelPool.isEmpty()) {
			label = (Text) scoreLabelPool.poll();
		} else {
			label = new Text(fontNormal, "");
			label.setBlendFunc(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		label.reset();
		label.setAlpha(1f);
		label.setPivot(label.getWidth() / 2f, label.getHeight() / 2f);
		label.setScale(textScale);
		return label;
	}

	private GlowOrb obtainPointEffect() {
		GlowOrb bp = null;
		if (!pointEffectPool.isEmpty()) {
			bp = (GlowOrb) pointEffectPool.poll();
		} else {
			bp = new GlowOrb(cellSize, .5f);
		}
		return bp;
	}

	private boolean isGameOverBannerShown() {
		return this.gameOverBanner.getState() == 1;
	}

	/**
	 * Two calls fill the queue from empty: the first sets only nextShooter, the second promotes it
	 * to aimed and picks a new next one.
	 */
	private void reloadShooters() {
		advanceShooter();
		advanceShooter();
	}

	public int getFirstRow() {
		return firstRow;
	}

	/**
	 * Shows a floating score at layer position (x, y) and adds it to the score. Scores over 300
	 * use the normal font and a two-step pulse scaled by factor; others use the big font. The
	 * label drifts two rows toward smaller y over 2 s, bounces after 0.5 s and wobbles sideways by
	 * 3% of a row, about 1.26 px with rowHeight 42; EnqueueListener receives it when the drift
	 * ends.
	 */
	public final Text showScoreLabel(float x, float y, int score,
			float factor) {
		final Text label = obtainScoreLabel();
		final BitmapFont fnt = score > 300 ? fontNormal : fontBig;
		final String text = String.format("%d", score);
		label.setText(fnt, text);
		label.setPosition(
                Math.max((label.getScaledWidth() - label.getWidth()) / 2f, (cellSize - label.getWidth()) / 2f + x),
				(cellSize - label.getHeight()) / 2f
						+ y);
		label.addAction(new Drift(2f, label.getPositionY(), label.getPositionY() - rowHeight
				* 2.0f, new EnqueueListener(this, label)));
		label.addAction(new Sequence(new DelayAction(0.5f),
				new BounceAction(1.5f)));
		final float dy = label.getPositionX()+ rowHeight * .03f;
		label.addAction(new Loop(new Sequence(new Interpolate(.3f,
                label.getPositionX(), dy), new Interpolate(.3f, dy,
                label.getPositionX()))));
		if (score > 300) {
			label.addAction(new Sequence(new PulseAction(.3f, (textScale * factor)
					* .5f, (textScale * factor) * 1.5f, label.getWidth() / 2f, label
					.getHeight() / 2f), new PulseAction(.3f, (textScale * factor)
					* 1.5f, (textScale * factor) * 1.2f, label.getWidth() / 2f, label
					.getHeight() / 2f)));
		}
		effectsToAdd.add(label);
		addScore(score);
		return label;
	}

	/**
	 * Skips the whole frame while a load pause is counting. Otherwise order matters: the scroll is
	 * recorded before the layer update, firstRow is recomputed before the grid loops, and queued
	 * effect changes are merged before updateState.
	 */
	@Override
	public void onUpdate(float dt) {
		if (pauseDuration == -1) {
			lastScrollY = syncedY;
			super.onUpdate(dt);
			// Play starts once lastRow * rowHeight + syncedY is less than warnLineY: normal
			// scrolling begins, the level banner shows and both shooters are loaded.
			if (phase == PHASE_INITIAL && lastRow * rowHeight + syncedY < warnLineY) {
				phase = PHASE_GAME;
				setSpeed(scrollSpeed);
				showLevelBanner();
				reloadShooters();
				LevelScreen.instance.onGameStarted(0);
			}
			// Rows scrolled above topLineY are skipped. Example: topLineY 40, syncedY -130,
			// rowHeight 42 give (40 + 130) / 42, truncated to 4.
			firstRow = syncedY > topLineY ? 0
					: (int) ((topLineY - syncedY) / rowHeight);
			trimLastRow();
			groundLayer.update(dt);
			for (int row = firstRow; row >= 0 && row <= lastRow
					&& row < grid.length; row++) {
				for (int col = 0; col < ELEM_COUNT_PER_ROW; col++) {
					Piece piece = grid[row][col];
					if (piece != null) {
						piece.update(dt);
						piece.clearFlags();
					}
				}
			}
			if (aimedShooter != null) {
				aimedShooter.update(dt);
				aimGuide.update(dt);

				// While the aimed shooter's y is at most bottomY, fireShot checks for hits every
				// frame.
				if (aimedShooter.getPositionY() <= bottomY) {
					fireShot();
				}
			}

			if (nextShooter != null) {
				nextShooter.update(dt);
			}
			backdrop.update(dt);
			for (int i = 0; i < activeEffects.size(); i++) {
				((Event) activeEffects.get(i)).update(dt);
			}
			// Removals apply before additions, so an effect queued in both lists in one frame
			// stays active.
			if (effectsToRemove.size() > 0) {
				activeEffects.removeAll(effectsToRemove);
				effectsToRemove.clear();
			}
			if (effectsToAdd.size() > 0) {
				activeEffects.addAll(effectsToAdd);
				effectsToAdd.clear();
			}
			updateState();
		} else if (pauseCounter == pauseDuration) {
			pauseDuration = -1;
		} else {
			pauseCounter++;
		}
	}

	public final void showPopBanner(float startX, float startY, int pieceCount) {
		ExplosionEffect banner;
		switch (pieceCount) {
		case 6:
		case 7:
		case 8:
			banner = shakeBanner;
			break;
		case 9:
		case 10:
		case 11:
			banner = comboBanner;
			break;
		case 12:
		case 13:
		case 14:
			banner = bigComboBanner;
			break;
		default:
			banner = perfectBanner;
			break;
		}
		// x is clamped to keep the banner within the nine-column width. Example: startX 20 and
		// width 200 give 0.
		float x = Math.min(Math.max(0.0F, startX - banner.getWidth()
				/ 2F), cellSize * ELEM_COUNT_PER_ROW - banner.getWidth());
		float y = (rowHeight - banner.getHeight()) / 2.0f
				+ startY;
		banner.explodeAt(x, y, 1F);
		banner.addAction(new DelayAction(2F, new AddToListListener(this, banner)));
		// 6..8 pick the shake banner, 9..11 combo, 12..14 big combo, anything else perfect. The
		// banner appears after pieceCount * 0.1 s.
		addAction(new DelayAction((float) pieceCount * 0.1F, new AddToWaitListener(
				this, banner)));
	}

	/**
	 * During play, queues special type 5 + curIdx as the next shooter, replacing the waiting one.
	 * Example: curIdx 1 gives type 6, shooter 12, or 13 when 12 is aimed.
	 */
	public final void loadSpecialShooter(int curIdx) {
		if (phase == PHASE_GAME) {
			int ptype = 5 + curIdx;
			final int base = (ptype * 2);
			ptype = base;
			if (shooters[ptype] == aimedShooter) {
				ptype = base + 1;
			}
			nextShooter = shooters[ptype];
			nextShooter.reset();
			nextShooter.setPosition(loadX, loadY);
			nextShooter.beginGrab();
		}
	}

	public void setTimeoutLight(TexturedSprite light) {
		this.warningLight = light;
	}

	public void setScoreListener(Runnable listener) {
		this.scoreListener = listener;
	}

	/**
	 * The backdrop and both shooters are drawn outside the layer translation; the ground, rows
	 * firstRow to lastRow and effects are drawn inside it.
	 */
	@Override
	public void onDraw(GL10 gl, RenderContext renderContext) {
		prepare(gl);
		backdrop.draw(gl, renderContext);
		gl.glPushMatrix();
		translate(gl);
		groundLayer.draw(gl, renderContext);
		for (int row = firstRow; row <= lastRow && row < grid.length; row++) {
			for (int col = 0; col < ELEM_COUNT_PER_ROW; col++) {
				Piece piece = grid[row][col];
				if (piece != null) {
					piece.draw(gl, renderContext);
				}
			}
		}
		for (int i = 0; i < activeEffects.size(); i++) {
			((Event) activeEffects.get(i)).draw(gl, renderContext);
		}
		gl.glPopMatrix();
		if (aimedShooter != null) {
			aimGuide.draw(gl, renderContext);
			aimedShooter.draw(gl, renderContext);
		}
		if (nextShooter != null) {
			nextShooter.draw(gl, renderContext);
		}
	}

	/**
	 * Clears the cell only if it still holds this piece, since createBubble may have put another
	 * piece there; the piece is unlinked either way.
	 */
	public void removeBubble(Piece piece) {
		if (grid[piece.getRow()][piece.getColumn()] == piece)
			grid[piece.getRow()][piece.getColumn()] = null;
		piece.unlink();
	}

	public void setPopListener(PositionSetter listener) {
		this.popListener = listener;
	}

	/**
	 * Touch hits are always refused; aiming goes through aimShooter and trySwapShooter.
	 */
	@Override
	public boolean hitTest(float tx, float ty) {
		return false;
	}

	@Override
	protected boolean isClipped(RenderContext renderContext) {
		return false;
	}

	/**
	 * Returns false and changes nothing when the level is not nine columns wide. Otherwise builds
	 * the grid, leaving cells of -1 empty, and resets score, combo, shooters, effects and phase;
	 * example: 10 rows give a 30 by 9 grid with lastRow 9. The layer starts at warnLineY moving at
	 * -500 px scaled until onUpdate starts play.
	 */
	public boolean loadLevel(LevelData level, int pauseFrames) {
		boolean loaded = false;
		if (level.getColumnCount() == ELEM_COUNT_PER_ROW) {
			rowCount = level.getRowCount();
			int[] dimensions = {rowCount + MAX_GRID_ROWS, ELEM_COUNT_PER_ROW};
			grid = (Piece[][]) Array.newInstance(Piece.class, dimensions);
			for (int row = 0; row < rowCount; row++) {
				for (int col = 0; col < ELEM_COUNT_PER_ROW; col++) {
					int type = level.getCell(row, col);
					if (type != -1) {
						createBubble(row, col, type);
					}
				}
			}
			// weights are stored as cumulative thresholds
			specialWeight5 = level.getSpecialWeight5();
			specialWeight6 = specialWeight5 + level.getSpecialWeight6();
			specialWeight7 = specialWeight6 + level.getSpecialWeight7();
			weightColorA = level.getColorWeight0();
			weightColorB = weightColorA + level.getColorWeight1();
			weightColorC = weightColorB + level.getColorWeight2();
			weightColorD = weightColorC + level.getColorWeight3();
			weightTotal = weightColorD + level.getColorWeight4();
			// Base speed scaled by the level's speed factor; onUpdate switches to it once play
			// begins.
			scrollSpeed = 10.0f * GameApp.scale * level.getSpeedFactor();
			firstRow = 0;
			lastRow = rowCount - 1;
			score = 0;
			popCount = 0;
			comboCount = 0;
			aimedShooter = null;
			nextShooter = null;
			aimGuide.deactivate();
			activeEffects.clear();
			effectsToAdd.clear();
			effectsToRemove.clear();
			gameOverBanner.setState(0);
			phase = PHASE_INITIAL;
			setPosition(gridOffsetX, warnLineY);
			setSpeed(-500.0f * GameApp.scale);
			setAcceleration(0.0f);
			reset();
			groundLayer.reset();
			warningActive = false;
			// pauseFrames above zero makes onUpdate skip pauseFrames + 1 calls.
			if (pauseFrames > 0) {
				this.pauseDuration = pauseFrames;
				pauseCounter = 0;
			}
			return true;
		}
		return loaded;
	}

	public int getLastRow() {
		return lastRow;
	}

	/**
	 * Shows the bonus banner with x clamped between a quarter of its width and the grid's right
	 * end, makes it appear after (delayIndex + 1) * 0.1 s through BonusAddListener, and adds 1000
	 * points at once. Example: delayIndex 2 gives 0.3 s.
	 */
	public final void showBonusBanner(float startX, float startY, int delayIndex) {
		final ExplosionEffect banner = this.fruitBonus;
		banner.explodeAt(Math.min(Math.max(banner.getWidth() * 0.5f / 2f, startX
				- banner.getWidth() * 1.5f / 2f), cellSize * ELEM_COUNT_PER_ROW - banner.getWidth()),
				(rowHeight - banner.getHeight()) / 2f + startY, 1.5f);
		banner.addAction(new DelayAction(2f, new BonusRemoveListener(this, banner)));
		addAction(new DelayAction((delayIndex + 1) * 0.1f, new BonusAddListener(
				this, banner)));
		addScore(1000);
	}

	public void setPassCallback(Runnable callback) {
		this.passCallback = callback;
	}

	@Override
	protected void postDraw(GL10 gl) {
	}

	@Override
	protected void onDrawOverlay(GL10 gl, RenderContext renderContext) {
	}

	/**
	 * The base type is the pool index, with 21 mapped to 5; indices 0 to 5 take a pooled
	 * BubbleSprite passed to PoolReturnListener after 1 s, other types a white GlowOrb passed to
	 * RecycleListener after 0.5 s. The delays run on groundLayer, which onUpdate updates every
	 * unpaused frame, and the effect goes straight into activeEffects.
	 */
	public final void popBubble(Piece p) {
		final int index = p.getBaseType() == 21 ? 5
				: p.getBaseType();
		if (index >= 0 && index <= 5) {
			final BubbleSprite fx = obtainBubbleEffect(index);
			fx.syncPosition(p);
			fx.restart();
			groundLayer.addAction(new DelayAction(1, new PoolReturnListener(this, fx,
					index)));
			activeEffects.add(fx);
		} else {
			final GlowOrb op = obtainPointEffect();
			op.syncPosition(p);
			op.restart();
			op.setColor(1f, 1f, 1f);
			groundLayer.addAction(new DelayAction(0.5f, new RecycleListener(this,
					op)));
			activeEffects.add(op);
		}
	}

	@Override
	public float[] toLocal(float x, float y) {
		return null;
	}

	@Override
	protected void setMaxSize(float maxX, float maxY) {
		super.setMaxSize(maxX, maxY);

	}

	public void setFailCallback(Runnable callback) {
		this.failCallback = callback;
	}

	/**
	 * Only the first call during PHASE_GAME acts: it stops scrolling, shows the banner, drops the
	 * unvisited pieces of rows lastRow to firstRow, schedules ClearListener after 3.5 s and
	 * removes the shooters; updateState then waits for effects to finish.
	 */
	public void triggerGameOver(final Piece piece) {
		if (phase != PHASE_GAME || isGameOverBannerShown()) {
			return;
		}
		setSpeed(0.0f);
		showGameOverBanner(piece);
		final int endLine = firstRow;
		phase = PHASE_GAME_OVER;
		for (int row = lastRow; row >= endLine; row--) {
			for (int col = 0; col < ELEM_COUNT_PER_ROW; col++) {
				final Piece el = grid[row][col];
				// Pieces this shot already popped are falling and keep their points.
				if (el != null && !el.isVisited()) {
					el.drop();
				}
			}
		}
		groundLayer.addAction(new DelayAction(3.5f, new ClearListener(this)));
		clearShooters();
	}

	@Override
	public float getHeight() {
		return 0;
	}

	/**
	 * Swaps the shooters when the touch is within two cells of the waiting shooter's centre (96 px
	 * at cellSize 48) and the aimed one is stuck and not finished; the old aimed shooter slides
	 * back to the waiting spot over 0.5 s. Returns whether it swapped.
	 */
	public final boolean trySwapShooter(float targetX, float targetY) {
		if (nextShooter != null && aimedShooter != null
				&& aimedShooter.isStuck()
				&& !aimedShooter.isFinished()) {
			final float dx = targetX - (loadX + nextShooter.getScaledWidth()/ 2f);
			final float dy = targetY - (loadY + nextShooter.getScaledHeight()
					/ 2f);
			final float d = (float) Math.sqrt(dx * dx + dy * dy);
			if (d > cellSize * 2F) {
				return false;
			}
			aimedShooter.removeAction(shooterMotion);
			aimedShooter.removeAction(shooterEffect);
			final BouncingBall el = aimedShooter;
			aimedShooter = nextShooter;
			aimedShooter.release();
			shooterMotion.reset();
			aimedShooter.addAction(shooterMotion);
			nextShooter = el;
			nextShooter.reset();
			nextShooter.addAction(new Parallel(new SetStartPositionListener(this),
					new Interpolate(0.5f, centerX - cellSize
							/ 2f, loadX), new Drift(
							.5f, originY, loadY)));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * During play, the target y is clamped to half a cell above bottomY, the direction is
	 * normalised, the shooter is placed at the firing spot and finish() is called, which stops
	 * later calls from acting on it; the bob and slide actions are removed.
	 */
	public void aimShooter(float targetX, float targetY) {
		if (phase == PHASE_GAME && aimedShooter != null && !aimedShooter.isFinished()) {
			final float cx = centerX;
			final float cy = originY;
			float dx = targetX - cx;
			float dy = (targetY < bottomY - cellSize / 2f ? targetY : bottomY -
					cellSize / 2f) - cy;
			final float d = (float) Math.sqrt(dx * dx + dy * dy);
			dx /= d;
			dy /= d;
			aimedShooter.setPosition(cx - cellSize / 2f, cy);
			aimedShooter.setDirection(dx, dy);
			aimedShooter.finish();
			aimGuide.deactivate();
			aimedShooter.removeAction(shooterMotion);
			aimedShooter.removeAction(shooterEffect);
		}
	}

	@Override
	public float[] getVertices() {
		return null;
	}

	@Override
	public float getWidth() {
		return 0;
	}

	public int getScore() {
		return this.score;
	}

	public boolean isStarted() {
		return phase != PHASE_INITIAL;
	}

	public final double getAimCos() {
		return aimCos;
	}

	public final double getAimSin() {
		return aimSin;
	}

	/**
	 * Checks at 1 px steps from the shooter's rest position to its current one, with the scroll
	 * change spread evenly over the steps. Example: a distance of 12.5 gives 13 steps. The first
	 * step that finds a piece bounces it and resolves the hit.
	 */
	public void fireShot() {
		final float difX = aimedShooter.getPositionX() - aimedShooter.getRestX();
		final float difY = aimedShooter.getPositionY() - aimedShooter.getRestY();
		final float dis = (float) Math.sqrt(difX * difX + difY * difY);
		final float step = 1f;
		final int count = (int) (dis / step + 1f);
		final float deltaX = difX / count;
		final float deltaY = difY / count;
		final float deltaOffset = (syncedY - lastScrollY) / count;
		boolean gotCha = false;
		// step along the path travelled since the last frame so fast shots do not tunnel
		for (int q = 0; q < count; q++) {
			final float startX = aimedShooter.getRestX() + q
					* deltaX;
			final float startY = aimedShooter.getRestY() + q
					* deltaY;
			final float wallY = lastScrollY + q * deltaOffset;
			final float dX = startX + aimedShooter.getScaledWidth() / 2f;
			final float dY = startY + aimedShooter.getScaledHeight() / 2f;
			final PieceHolder target = findTargetBubble(startX, startY, wallY);
			if (target != null) {
				target.piece.bounce(aimedShooter);
				gotCha = resolveCollision(target.piece, dX, dY, wallY);
				break;
			}
		}
		// Without a consuming hit, a type 6 or 7 shot more than a row beyond topLineY is replaced;
		// otherwise a shot at or past row 0 (y - syncedY <= 0) loads the next shooter, first
		// attaching in row 0 when its type is neither 6 nor 7 and the cell is free.
		if (gotCha) { // if got bubble then advance shooter
			advanceShooter();
		} else {
			if (!gotCha && aimedShooter != null) {
				if (aimedShooter.getPositionY() + rowHeight < topLineY
						&& (aimedShooter.getType() == 7 || aimedShooter
								.getType() == 6)) {
					advanceShooter();
				} else if (aimedShooter.getPositionY() - syncedY <= 0) {
					// Nearest column by rounding. Example: x - gridOffsetX 200 with cellSize 48
					// gives (200 + 24) / 48, truncated to 4.
					int k = (int) ((aimedShooter.getPositionX() - gridOffsetX + cellSize / 2f) / cellSize);
					if (k < ELEM_COUNT_PER_ROW
							&& (grid[0][k] == null || grid[0][k].isVisited()) && aimedShooter.getType() != 7 && aimedShooter.getType() != 6) {
						spawnBubbleAt(0, k);
						SoundConfig.INSTANCE.playSound(4);
					}
					advanceShooter();
				}
			}
		}
	}

	/**
	 * Centred horizontally; y adds firstRow * rowHeight, and LevelBannerRemoveListener runs after
	 * 3 s.
	 */
	public final void showLevelBanner() {
		final ExplosionEffect banner = levelBanner;
		final float x = (renderContext.getWidth() - banner
				.getWidth()) / 2F;
		final float y = (bottomY - banner.getHeight())
				/ 2.0F + firstRow * rowHeight;
		banner.explodeAt(x, y, 1.5F);
		banner.addAction(new DelayAction(3F, new LevelBannerRemoveListener(this, banner)));
		effectsToAdd.add(banner);
	}

	public final void showComboBanner() {
		// comboCount 2, 3, 4 and 5+ give numStars 0..3, a bonus of 500, 1000, 2000 or 4000, and
		// the index into comboSprites. comboCount must be at least 2, as onMatchMade ensures.
		int numStars = Math.min(5, comboCount) - 2;
		final ExplosionEffect spark = comboSprites[numStars];
		addScore((int) (500 * (1 << numStars)));
		float x = (renderContext.getWidth() - spark.getWidth())
				/ 2F;
		// Same height rule as the game-over banner; AddHandlerListener runs after 2 s.
		float y = bottomY / 2F - this.syncedY;
		spark.explodeAt(x, y, 1.2F);
		spark.addAction(new DelayAction(2F, new AddHandlerListener(this, spark)));
		effectsToAdd.add(spark);
	}

	/**
	 * During play, picks a random row from firstRow to lastRow - 1 (firstRow when they are equal)
	 * and a random column, then walks left or right until a piece is found and shakes it; a row
	 * with none that way does nothing. Example: firstRow 2 and lastRow 6 give rows 2 to 5.
	 */
	public void jiggleRandomBubble() {
		if (phase == PHASE_GAME) {
			int row = firstRow
					+ (int) ((lastRow - firstRow) * random.nextFloat());
			int col = random.nextInt(ELEM_COUNT_PER_ROW);
			Piece piece = null;
			int step = random.nextBoolean() ? 1 : -1;
			while (col >= 0 && col < ELEM_COUNT_PER_ROW) {
				if (grid[row][col] != null) {
					piece = grid[row][col];
					piece.explode(3, false);
					return;
				}
				col += step;
			}
		}
	}
		/**
		 * Same row choice as jiggleRandomBubble but looks at one random cell, calling onRemoved
		 * only when it holds a piece.
		 */
		public void zapRandomBubble() {
			if (phase == PHASE_GAME) {
			int row = firstRow
					+ (int) ((lastRow - firstRow) * random.nextFloat());
			int col = random.nextInt(ELEM_COUNT_PER_ROW);
			Piece piece = null;
				piece = grid[row][col];
				if(piece != null){
					piece.onRemoved();
				}
			}
	}

    /** Returns how far the board has scrolled past the top line, clamped to 0.0..1.0. */
	public float getDangerProgress() {
		// Example: rowCount 10 and rowHeight 42 give 462, so a top of 231 gives 0.5; any syncedY
		// past topLineY gives 1.
		final float top = syncedY > topLineY ? 0.0f : topLineY - syncedY;
		return MathUtil.clamp(0.0F, 1.0F, 1.0F - top/((rowCount + 1) * rowHeight));
	}

}
