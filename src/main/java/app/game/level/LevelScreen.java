/*
 * Runs one level of the game on screen. onCreate builds five sprite layers, the HUD sprites and
 * counters, a GameBoard and eight panels, then calls layoutHud to place them. onCreate must run
 * before startLevel, and setLevelSet must come first too, since loading reads the level list.
 * startLevel loads a level's data by number, and loadLevel swaps the background, resets the board
 * and counters and restores the star display from the saved record. During play starCounter holds
 * the level score, timeCounter the next star threshold or the best score, and scoreCounter the
 * profile coins; updateStars, countStars and saveProgress all read them. Touch and back-key
 * handling posts runnables to the activity, and the board reports back through the runnables set
 * in onCreate.
 */
package app.game.level;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.profile.BaseSprite;
import modifier.BounceAction;
import action.DelayAction;
import action.Drift;
import action.FadeAction;
import action.Interpolate;
import action.Parallel;
import engine.modifier.Scale;
import action.Sequence;
import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.cyrinia.board.GameBoard;
import engine.buffer.Cache;
import app.scene.GameScene;
import app.scene.Host;
import app.data.BackgroundProvider;
import app.data.LevelData;
import app.data.LevelLoader;
import app.sprites.PulseRing;
import app.errors.LoadException;
import app.game.ui.TapButton;
import widget.ImageSprite;
import input.TouchEvent;
import app.layers.SpriteLayer;
import data.LevelInfo;
import data.LevelList;
import app.core.Filter;
import app.core.PosterInfo;
import app.progress.LevelRecord;
import engine.core.Config;
import app.scenes.LogoSprite;
import app.scenes.ParticleLayer;
import app.scenes.ValueSlider;
import app.screen.DialogScreen;
import app.screen.LevelSkipScreen;
import app.screen.MainMenuScreen;
import app.screen.OptionsScreen;
import app.screen.PlayScreen;
import app.screen.ResultScreen;
import app.screen.ShopScreen;
import app.screen.StageSelectScreen;
import sprite.BackgroundLayer;
import sprite.TexturedSprite;
import engine.scene.Scene;
import app.stage.TouchHandler;
import text.TextLabel;
import texture.Texture;
import timer.Timer;
import app.util.Log;

/**
 * 游戏关卡场景
 */
public class LevelScreen extends GameScene implements TouchHandler {
	/**
	 * Set by the constructor, so it refers to the most recently constructed screen.
	 */
	public static LevelScreen instance = null;

	private Scene scene;
	private SpriteLayer gameLayer;
	private SpriteLayer uiLayer;
	private SpriteLayer hudLayer;
	private SpriteLayer overlayLayer;
	private SpriteLayer effectLayer;

	private LevelList levelSet;
	private LevelData levelData;

	GameBoard levelController;

	private BackgroundLayer cardSprite;
	private BackgroundLayer topBar;
	private BackgroundLayer backgroundSprite;
	private BackgroundLayer topBanner;
	private BackgroundLayer titleSprite;
	private BackgroundLayer levelLabel;
	private BackgroundLayer scoreBoard;
	private BackgroundLayer startButton;
	private BackgroundLayer statusSprite;
	private TexturedSprite fadeSprite;
	private ParticleLayer particleEmitter;
	private ValueSlider progressSlider = null;
	private BackgroundLayer starIcon;
	private BackgroundLayer timerIcon;

	BackgroundLayer warningIcon;

	private TextLabel coinCounter;
	TextLabel starCounter;
	TextLabel timeCounter;
	TextLabel scoreCounter;

	private BackgroundProvider boardSource = new BackgroundProvider();

	PulseRing starBurst;
	/**
	 * Pool of LogoSprite objects that obtainParticle draws from; onCreate fills it with six
	 * blended sprites.
	 */
	final Queue particlePool = new LinkedList();

	/**
	 * One-based level number: levelSet.get(currentLevel - 1) is this level's entry and
	 * levelSet.get(currentLevel) is the next one.
	 */
	int currentLevel;
	final List pendingList = new ArrayList(10);
	final List recycleList = new ArrayList();

	/**
	 * Receives starBurst from updateStars and each particle from spawnParticle.
	 */
	final List effects = new ArrayList();
	/**
	 * Three star sprites above warningIcon; frame 0 marks an earned star and frame 1 an unearned
	 * one.
	 */
	final TexturedSprite[] stars;

	/**
	 * Set when focus is lost and cleared when focus returns or a level loads.
	 */
	boolean paused = false;

	OptionsScreen pausePanel;
	private ResultScreen resultPanel;
	MainMenuScreen dialogPanel;
	LevelSkipScreen skipPanel;
	StageSelectScreen tutorialPanel;
	PlayScreen rankPanel;
	DialogScreen settingsPanel;
	private ShopScreen shopPanel;

	/**
	 * Added to the profile coins by updateScoreLabel; commitScore and loadLevel set it back to
	 * zero.
	 */
	int scoreOffset = 0;

	/**
	 * Both timers are registered with the engine in onAttach and unregistered in onDetach.
	 */
	private Timer jiggleTimer = new PauseTimerTask(this, 3.0F);
	private Timer zapTimer = new GameTimer(this, 0.8F);

	public LevelScreen(Host host, Context context, Config resources) {
		super(host, context, resources);
		instance = this;
		stars = new TexturedSprite[3];
	}

	/**
	 * A pooled sprite already has alpha blending from onCreate, so only a new one needs it. Both
	 * kinds get the current scale and alpha 0, so the sprite stays unseen until the fade in
	 * spawnParticle's sequence.
	 */
	private LogoSprite obtainParticle() {
		LogoSprite sprite;
		if (!particlePool.isEmpty()) {
			sprite = (LogoSprite) particlePool.poll();
		} else {
			sprite = new LogoSprite();
			sprite.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}

		sprite.setScale(GameApp.scale);
		sprite.setAlpha(0.0F);
		return sprite;
	}

	/**
	 * There are two states. While warningIcon is visible, timeCounter only follows the score
	 * upward. Otherwise, once the score reaches timeCounter, the stars are redrawn and timeCounter
	 * moves to the next threshold. For example, with thresholds 100/200/300 and a score of 210,
	 * countStars gives 2, stars 0 and 1 get frame 0, star 2 gets frame 1, and 300 becomes the
	 * target.
	 */
	final void updateStars() {
		if (warningIcon.isVisible()) {
			if (starCounter.getValue() > timeCounter.getValue()) {
				timeCounter.addValue(starCounter.getValue()
						- timeCounter.getValue());
			}
		} else if (starCounter.getValue() >= timeCounter.getValue()) {
			int levelStars = this.countStars();

			for (int i = 0; i < 3; i++) {
				stars[i].setVisible(true);
				stars[i].setAlpha(1.0F);
				stars[i].setFrame(i < levelStars ? 0 : 1);
			}

			warningIcon.setVisible(false);
			// Two or more stars pick the third threshold. With three stars, the block below
			// overwrites it with the score itself.
			int nextThreshold = levelStars == 0 ? levelData.getFirstThreshold()
					: levelStars == 1 ? levelData.getSecondThreshold()
							: levelData.getThirdThreshold();

			timeCounter.addValue(nextThreshold - timeCounter.getValue());
			// With all three stars earned, the counter switches to showing the score, and
			// warningIcon is made visible at alpha 0; SpawnListener runs after 5 seconds.
			if (levelStars >= 3) {
				timeCounter.setValue(starCounter.getValue());
				warningIcon.setVisible(true);
				warningIcon.setAlpha(0.0F);
				this.warningIcon.addAction(new DelayAction(5.0F,
						new SpawnListener(this)));
			}

			SoundConfig.INSTANCE.playEffect(11);
			effects.add(starBurst);
			warningIcon.addAction(new DelayAction(1.0F,
					new AddItemListener(this)));
		}

	}

	/**
	 * The slider is only moved after the board reports that it has started; before that it keeps
	 * the value reset by loadLevel.
	 */
	final void refreshStatus() {
		if (levelController.isStarted()) {
			progressSlider
					.setTargetValue(levelController.getDangerProgress());
		}

	}

	/**
	 * Adds the difference so that the profile's coins equal the label. For example, a label of 130
	 * and 100 stored coins gives addCoins(30). The offset is then zero because the label and
	 * profile agree.
	 */
	final void commitScore() {
		int score = scoreCounter.getValue();
		StoreManager storeManager = StoreManager.instance;
		BaseSprite profile = storeManager.getProfile();
		profile.addCoins(score - profile.getCoins());
		scoreOffset = 0;
	}

	/**
	 * Viewport height, less the banner when an ad is loaded, less 150 scaled units. Both
	 * fadeSprite's centre and the GameBoard's lower bound use this value.
	 */
	private float calcBottomY() {
		return viewport.getHeight()
				- (StoreManager.instance.isAdLoaded() ? topBanner.getHeight()
						: 0.0F) - 150.0F * GameApp.scale * 1.0F;
	}

	/**
	 * Positions depend on sprite sizes, so this runs at the end of onCreate, after every sprite
	 * exists. It also creates starBurst at the centre of the middle star.
	 */
	private void layoutHud() {
		final float bannerRevealHeight = viewport.getHeight()
				- (StoreManager.instance.isAdLoaded() ? topBanner.getHeight()
						: 0.0F);
		final float bottomY = calcBottomY();

		backgroundSprite.setPosition(0.0F, bannerRevealHeight
				- backgroundSprite.getHeight());
		fadeSprite.setPosition(0.0F, bottomY - fadeSprite.getHeight() / 2.0F);
		progressSlider.setPosition(
				backgroundSprite.getWidth() - 60.0F * GameApp.scale,
				backgroundSprite.getY() + backgroundSprite.getHeight()
						- progressSlider.getHeight() - GameApp.scale
						* 2.0F);

		titleSprite.setPosition(0.0F, 0.0F);
		scoreBoard.setPosition(viewport.getWidth() - scoreBoard.getWidth(), 0.0F);
		levelLabel.setPosition(titleSprite.getWidth() * 1.1F,
				titleSprite.getY());
		startButton.setPosition(backgroundSprite.getWidth() * 0.625F,
				backgroundSprite.getY() + backgroundSprite.getHeight()
						- startButton.getHeight() - 5.0F * GameApp.scale);

		final float edgeY = GameApp.scale * 8.0F;
		final float rowY = 28.0F * GameApp.scale;

		starIcon.setPosition(
				levelLabel.getX() + levelLabel.getWidth() * 1.1F, edgeY);

		coinCounter.setPosition(
				starIcon.getX() + (starIcon.getWidth() - coinCounter.getWidth())
						/ 2.0F, rowY);

		timerIcon.setPosition(
				(viewport.getWidth() - timerIcon.getWidth()) / 2.0F, edgeY);

		starCounter.setPosition(
				(viewport.getWidth() - SoundConfig.INSTANCE.getFont(2)
						.getWidth() * starCounter.getScale()) / 2.0F, rowY);

		warningIcon.setPosition(
				viewport.getWidth() - scoreBoard.getWidth()
						- warningIcon.getWidth() * 1.1F, edgeY);

		timeCounter.setPosition(
				warningIcon.getX()
						+ (warningIcon.getWidth() - timeCounter.getWidth())
						/ 2.0F, rowY);

		// Centres a row of three stars over warningIcon. With an icon 90 wide and stars 40 wide,
		// the row starts 15 left of the icon, giving offsets -15, 25 and 65.
		for (int i = 0; i < stars.length; i++) {
			stars[i].setPosition(
					warningIcon.getX()
							+ (warningIcon.getWidth() - stars[i].getWidth()
									* 3.0F) / 2.0F + stars[i].getWidth() * i,
					edgeY);
		}

		starBurst = new PulseRing(
				stars[1].getX() + stars[1].getWidth() / 2.0F,
				stars[1].getY() + stars[1].getHeight() / 2.0F,
				viewport.getWidth());

		scoreCounter
				.setPosition(
						25.0F * GameApp.scale,
						backgroundSprite.getY() + backgroundSprite.getHeight()
								- 40.0F * GameApp.scale);
	}

	/**
	 * The old best score is read before the save is queued on the UI thread, so the result panel
	 * can compare the new score with the previous one.
	 */
	final void saveProgress() {
		LevelInfo levelInfo = levelSet.get(currentLevel - 1);
		int oldBest = levelInfo.getScore();
		int newScore = starCounter.getValue();
		int newStars = countStars();
		GameApp.activity.runOnUiThread(new SaveScoreRunnable(this, newStars,
				newScore));
		resultPanel.setResults(newScore, newStars, oldBest);
		resultPanel.show();
		resultPanel.setLevelResult(currentLevel, levelInfo, newScore);
	}

	/**
	 * Flies a particle from (x, y) to just left of scoreCounter at 500 scaled units per second. A
	 * distance of 250 at scale 1 takes 0.5 s. CollectListener comes first in the sequence, then a
	 * 0.2 s fade, the move while shrinking to 85%, and a 0.2 s bounce.
	 */
	void spawnParticle(float x, float y) {
		LogoSprite particle = this.obtainParticle();
		particle.setPosition(x, y);
		float targetX = scoreCounter.getX()
				- 28.0F * GameApp.scale * 1.0F;
		float targetY = scoreCounter.getY()
				+ 3.0F * GameApp.scale * 1.0F;
		float distance = (float) Math.sqrt(((targetX - x) * (targetX - x) + (targetY - y)
				* (targetY - y)));
		float duration = distance / (500.0F * GameApp.scale * 1.0F);
		particle.addAction(new Sequence(new CollectListener(this, particle),
				new FadeAction(0.2F), new Parallel(new Interpolate(duration,
						x, targetX), new Drift(duration, y, targetY),
						new Scale(duration, GameApp.scale, GameApp.scale
								* 0.85F)), new BounceAction(0.2F)));
		effects.add(particle);
	}

	/**
	 * The previous background and overlay are removed first, so that repeated loads and retries
	 * don't stack sprites. The level list is read afresh, so the results saved since it was last
	 * read count.
	 */
	private void loadLevel(LevelData levelData, int pauseFrames) {
		levelSet.reload();
		if (cardSprite != null) {
			gameLayer.remove(cardSprite);
		}

		if (statusSprite != null) {
			overlayLayer.remove(statusSprite);
		}

		boardSource.load(levelData);
		Texture bg = boardSource.getBackground();
		// A level without its own background falls back to texture 170.
		if (bg == null) {
			bg = TextureConfig.INSTANCE.texture(170);
		}

		cardSprite = new ImageSprite(0.0F, 0.0F, bg,
				TextureConfig.INSTANCE.bounds(bg.getWidth(), bg.getHeight()));
		gameLayer.add(cardSprite);
		if (boardSource.getOverlay() != null) {
			Texture overlay = boardSource.getOverlay();
			statusSprite = new ImageSprite(0.0F, 0.0F, overlay,
					TextureConfig.INSTANCE.bounds(overlay.getWidth(),
							overlay.getHeight()));
			overlayLayer.add(statusSprite);
		} else {
			statusSprite = null;
		}

		// Counters, stars and panels are reset only when the board accepts the level; if it
		// refuses, the new background and overlay stay in place anyway.
		if (levelController.loadLevel(levelData, pauseFrames)) {
			paused = false;
			scoreOffset = 0;
			progressSlider.reset();
			starCounter.reset();
			StoreManager storeManager = StoreManager.instance;
			BaseSprite profile = storeManager.getProfile();
			scoreCounter.setValue(profile.getCoins());
			// coinCounter shows the level number and is re-centred under starIcon, because the
			// width of the text changes with the digits.
			coinCounter.setValue(currentLevel);
			coinCounter.setPosition(
					starIcon.getX()
							+ (starIcon.getWidth() - coinCounter.getWidth())
							/ 2.0F, coinCounter.getY());
			warningIcon.setVisible(true);
			LevelRecord levelRecord = GameApp.activity.getProgress().getRecord(
					currentLevel);
			// A record with 3 or more stars hides the star icons and shows the best score. A
			// lower record shows the earned stars, and recordStars is reused to hold the threshold
			// of the next star.
			if (levelRecord != null) {
				int recordStars = levelRecord.stars;
				if (recordStars >= 3) {
					for (int i = 0; i < 3; ++i) {
						this.stars[i].setVisible(false);
					}

					timeCounter.setValue(levelRecord.bestScore);
					warningIcon.setVisible(true);
					warningIcon.setAlpha(1.0F);
				} else {
					for (int i = 0; i < 3; ++i) {
						stars[i].setVisible(true);
						stars[i].setAlpha(1.0F);
						stars[i].setFrame(i < recordStars ? 0 : 1);
					}

					warningIcon.setVisible(false);
					if (recordStars == 0) {
						recordStars = levelData.getFirstThreshold();
					} else if (recordStars == 1) {
						recordStars = levelData.getSecondThreshold();
					} else {
						recordStars = levelData.getThirdThreshold();
					}

					timeCounter.setValue(recordStars);
				}
			} else {
				for (int i = 0; i < 3; ++i) {
					stars[i].setVisible(true);
					stars[i].setAlpha(1.0F);
					stars[i].setFrame(1);
				}

				warningIcon.setVisible(false);
				int firstThreshold = levelData.getFirstThreshold();
				timeCounter.setValue(firstThreshold);
			}

			warningIcon.restartAnimation();
			fadeSprite.setColor(1.0F, 1.0F, 0.5F);
			// wasLocked is true when this level's own entry already has stars. The restart button,
			// the three-button layout and retry are shown only when it has none.
			boolean wasLocked = wasPreviousLevelPassed();
			pausePanel.setRestartVisible(!wasLocked);
			dialogPanel.setThreeButtonLayout(!wasLocked);
			resultPanel.setRetryVisible(!wasLocked);
			resultPanel.setNextVisible(canAdvance());
			skipPanel.setLevel(currentLevel);
			// levelLabel is taken off the screen first, so that it is never added twice. It comes
			// back only when this is the last level or the next level is locked, and starIcon and
			// coinCounter then shift right of it.
			effectLayer.remove(levelLabel);
			scene.removeTouchTarget(levelLabel);
			starIcon.setPosition(
					titleSprite.getX() + titleSprite.getWidth() * 1.1F,
					starIcon.getY());
			if (currentLevel != levelSet.size()
					&& levelSet.get(currentLevel).isUnlocked()) {
				coinCounter.setPosition(starIcon.getX()
						+ (starIcon.getWidth() - coinCounter.getWidth())
						/ 2.0F, coinCounter.getY());
			} else {
				effectLayer.add(levelLabel);
				scene.addTouchTarget(levelLabel);
				starIcon.setPosition(
						levelLabel.getX() + levelLabel.getWidth() * 1.1F,
						starIcon.getY());
				coinCounter.setPosition(starIcon.getX()
						+ (starIcon.getWidth() - coinCounter.getWidth())
						/ 2.0F, coinCounter.getY());
			}

			SoundConfig.INSTANCE.playMusic(0);
			// Texture and buffer counts are logged at each load and retry.
			Log.log("[BEFORE GAME] Loaded Texture Count : "
					+ engine.getTextures().getCount());
			Log.log("[BEFORE GAME] Loaded Buffer Object Count : "
					+ Cache.getInstance().getBufferCount());
			com.mobclick.android.MobclickAgent.onEvent(GameApp.activity, "level_start",
					"level-" + currentLevel);
		}
	}

	public final void showShopPanel() {
		shopPanel.show();
	}

	public final void updateScoreLabel() {
		if (scoreCounter != null) {
			StoreManager storeManager = StoreManager.instance;
			BaseSprite profile = storeManager.getProfile();
			int score = profile.getCoins();
			scoreCounter.setValue(score + scoreOffset);
		}

	}

	public final void onGameStarted(int helpPage) {
		// Acts only on level 1 and only while the first help is still pending.
		if (currentLevel == 1 && GameApp.activity.isHelpPending()) {
			GameApp.activity.setHelpShown();
			// The help page is shown later on the activity, not during this call.
			GameApp.activity.post(new SelectRunnable(this, helpPage));
		}

	}

	public final void onInputEvent(PosterInfo packet) {
		// Packets of kind 18, and packets whose key Filter blocks, never reach the result panel.
		if (packet.kind != 18 && !Filter.isBlocked(packet.key)) {
			resultPanel.handle(packet);
		}
	}

	public final void setLevelSet(LevelList levelSet) {
		this.levelSet = levelSet;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Panels are tried in this fixed order, and the first active panel that consumes the key
		// wins. The coins dialog comes first: it may be open over another panel.
		if (rankPanel != null && rankPanel.isActive()
				&& rankPanel.onKey(keyCode, event)) {
			return true;
		} else if (pausePanel != null && pausePanel.isActive()
				&& pausePanel.onKey(keyCode, event)) {
			return true;
		} else if (resultPanel != null && resultPanel.isActive()
				&& resultPanel.onKey(keyCode, event)) {
			return true;
		} else if (dialogPanel != null && dialogPanel.isActive()
				&& dialogPanel.onKey(keyCode, event)) {
			return true;
		} else if (skipPanel != null && skipPanel.isActive()
				&& skipPanel.onKey(keyCode, event)) {
			return true;
		} else if (settingsPanel != null && settingsPanel.isActive()
				&& settingsPanel.onKey(keyCode, event)) {
			return true;
		} else if (tutorialPanel != null && tutorialPanel.isActive()
				&& tutorialPanel.onKey(keyCode, event)) {
			return true;
		} else if (shopPanel != null && shopPanel.isActive()
				&& shopPanel.onKey(keyCode, event)) {
			return true;
		} else if (this.isActive() && keyCode == KeyEvent.KEYCODE_BACK) {
			GameApp.activity.post(new ShowScoreRunnable(this));
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onTouchDown(Scene stage, TouchEvent event) {
		boolean handled = false;
		float x = event.getX();
		float y = event.getY();
		// Only ACTION_DOWN is acted on, and only once the board exists. The move is posted to the
		// activity rather than run inside the touch call.
		if (event.getAction() == TouchEvent.ACTION_DOWN && levelController != null) {
			GameApp.activity.post(new MoveToRunnable(this, x, y));
			handled = true;
		}

		return handled;
	}

	@Override
	protected void onAttach() {
		engine.register(scene);
		engine.register(jiggleTimer);
		engine.register(zapTimer);
	}

	/**
	 * The file name comes from formatting the entry's name format with the level number. If
	 * loading throws, the method returns false, and currentLevel and levelData keep their old
	 * values. currentLevel is set before loadLevel because loadLevel reads it.
	 */
	public final boolean startLevel(int targetLevel) {
		boolean success = true;

		try {
			LevelLoader levelLoader = new LevelLoader();
			LevelInfo levelInfo = levelSet.get(targetLevel - 1);
			levelData = levelLoader.load(context, String.format(
					levelInfo.getNameFormat(), targetLevel));
		} catch (LoadException exception) {
			Log.log(exception);
			return false;
		}

		this.currentLevel = targetLevel;
		// A fresh start passes 2 as pauseFrames, while retryLevel passes -1.
		this.loadLevel(levelData, 2);
		return success;
	}

	@Override
	protected void onDetach() {
		engine.unregister(scene);
		engine.unregister(jiggleTimer);
		engine.unregister(zapTimer);
		SoundConfig.INSTANCE.stopMusic(0);
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onRelease() {
		// The background texture is released from the shared Cache, and each panel is updated.
		if (cardSprite != null) {
			Cache.getInstance().release(cardSprite.getTexture());
		}

		pausePanel.update();
		resultPanel.update();
		dialogPanel.update();
		skipPanel.update();
		rankPanel.update();
		settingsPanel.update();
		tutorialPanel.update();
		shopPanel.update();
	}

	@Override
	protected void onCreate() {
		// Layer 0 holds the level background, 1 the particle layer, 2 the slider and board, 3 the
		// banner, bars and overlay, and 4 the icons, counters and buttons.
		scene = new GameLayer(this, 5);
		gameLayer = scene.getLayer(0);
		uiLayer = scene.getLayer(1);
		hudLayer = scene.getLayer(2);
		overlayLayer = scene.getLayer(3);
		effectLayer = scene.getLayer(4);
		particleEmitter = new ParticleLayer(viewport);
		uiLayer.add(particleEmitter);
		// topBanner is always created, but it is only added and tappable when an ad is loaded; its
		// height is counted only in that case as well.
		topBanner = new TapButton(this);
		if (StoreManager.instance.isAdLoaded()) {
			topBanner.setPosition(0.0F, viewport.getHeight()
					- topBanner.getHeight());
			overlayLayer.add(topBanner);
			overlayLayer.addTapListener(topBanner);
		}

		fadeSprite = new TexturedSprite(0.0F, 0.0F,
				TextureConfig.INSTANCE.textureRegion(174));
		fadeSprite.setOrigin(0.0F, 0.0F);
		fadeSprite.setScale(GameApp.scale);
		fadeSprite.setFrameDuration(150L);
		fadeSprite.setColor(1.0F, 1.0F, 0.5F);
		overlayLayer.add(fadeSprite);
		backgroundSprite = new ImageSprite(0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(172));
		overlayLayer.add(backgroundSprite);
		Texture topTexture = TextureConfig.INSTANCE.texture(171);
		// visible height of the top bar in unscaled texture pixels
		topTexture.setVisibleHeight((int) ((viewport.getHeight()
				- backgroundSprite.getHeight()
				- (StoreManager.instance.isAdLoaded() ? topBanner.getHeight() : 0.0F))
				/ GameApp.scale));
		topBar = new ImageSprite(0.0F, 0.0F, topTexture);
		overlayLayer.add(topBar);
		progressSlider = new ValueSlider();
		progressSlider.setTargetValue(0.0F);
		hudLayer.add(progressSlider);
		float iconScale = 0.8F * GameApp.scale;
		starIcon = new BackgroundLayer(0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(181));
		starIcon.setOrigin(0.0F, 0.0F);
		starIcon.setScale(iconScale);
		effectLayer.add(starIcon);
		timerIcon = new BackgroundLayer(0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(182));
		timerIcon.setOrigin(0.0F, 0.0F);
		timerIcon.setScale(iconScale);
		effectLayer.add(timerIcon);
		warningIcon = new BackgroundLayer(0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(183));
		warningIcon.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		warningIcon.setOrigin(0.0F, 0.0F);
		warningIcon.setScale(iconScale);
		warningIcon.setVisible(false);
		effectLayer.add(warningIcon);

		for (int i = 0; i < stars.length; ++i) {
			stars[i] = new TexturedSprite(0.0F, 0.0F,
					TextureConfig.INSTANCE.textureRegion(168));
			stars[i].setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			stars[i].setOrigin(0.0F, 0.0F);
			stars[i].setScale(0.8F * GameApp.scale);
			effectLayer.add(stars[i]);
		}

		coinCounter = new TextLabel(SoundConfig.INSTANCE.getFont(2));
		coinCounter.setOrigin(0.0F, 0.0F);
		coinCounter.setScale(GameApp.scale * 0.6F);
		effectLayer.add(coinCounter);
		starCounter = new CenterLeftLabel(this,
				SoundConfig.INSTANCE.getFont(2));
		starCounter.setOrigin(0.0F, 0.0F);
		starCounter.setScale(GameApp.scale * 0.6F);
		effectLayer.add(starCounter);
		timeCounter = new AlignRightLabel(this,
				SoundConfig.INSTANCE.getFont(2));
		timeCounter.setOrigin(0.0F, 0.0F);
		timeCounter.setScale(GameApp.scale * 0.6F);
		effectLayer.add(timeCounter);
		scoreCounter = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
		scoreCounter.setOrigin(0.0F, 0.0F);
		scoreCounter.setScale(GameApp.scale * 0.6F);
		effectLayer.add(scoreCounter);
		titleSprite = new PauseButton(this, 0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(175));
		titleSprite.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		effectLayer.add(titleSprite);
		scene.addTouchTarget(titleSprite);
		levelLabel = new NextButton(this, 0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(200));
		levelLabel.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scoreBoard = new BackButton(this, 0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(124));
		scoreBoard.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		effectLayer.add(scoreBoard);
		scene.addTouchTarget(scoreBoard);
		startButton = new PlayButton(this, 0.0F, 0.0F,
				TextureConfig.INSTANCE.texture(193));
		startButton.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		effectLayer.add(startButton);
		scene.addTouchTarget(startButton);
		// The board is centred horizontally. Its top sits 72 scaled units below the banner, or
		// below the top edge when there is no banner, and its bottom is calcBottomY.
		levelController = new GameBoard(viewport.getWidth() / 2.0F,
				viewport.getHeight()
						- (StoreManager.instance.isAdLoaded() ? topBanner
								.getHeight() : 0.0F) - 48.0F * GameApp.scale
						* 1.5F, this.calcBottomY(), viewport);
		levelController.setScoreListener(new UpdateTimerRunnable(this));
		levelController.setPopListener(new TouchListener(this));
		levelController.setPassCallback(new LevelPassRunnable(this));
		levelController.setFailCallback(new LevelFailRunnable(this));
		levelController.setTimeoutLight(fadeSprite);
		hudLayer.add(levelController);

		for (int i = 0; i < 6; ++i) {
			LogoSprite sprite = new LogoSprite();
			sprite.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			particlePool.offer(sprite);
		}

		// The screen registers itself after the buttons, so onTouchDown receives taps anywhere on
		// the scene.
		scene.addTouchTarget(this);
		pausePanel = new OptionsScreen(this, viewport);
		pausePanel.rebuild();
		resultPanel = new ResultScreen(this, viewport);
		resultPanel.rebuild();
		dialogPanel = new MainMenuScreen(this, viewport);
		dialogPanel.rebuild();
		skipPanel = new LevelSkipScreen(this, viewport);
		skipPanel.rebuild();
		rankPanel = new PlayScreen(this, viewport);
		rankPanel.rebuild();
		settingsPanel = new DialogScreen(this, viewport);
		settingsPanel.rebuild();
		tutorialPanel = new StageSelectScreen(this, viewport,
				levelController);
		tutorialPanel.rebuild();
		shopPanel = new ShopScreen(this, viewport, new ShowNextRunnable(
				this));
		shopPanel.rebuild();
		// This must stay last, because layoutHud reads the sizes of every sprite and
		// panel-independent counter created above.
		layoutHud();
	}

	@Override
	protected void onDestroy() {
		scene = null;
	}

	@Override
	public void onFocusLost() {
		paused = true;
		SoundConfig.INSTANCE.stopMusic(0);
	}

	@Override
	public void onFocusGained() {
		paused = false;
		SoundConfig.INSTANCE.playMusic(0);
	}

	@Override
	public Scene getScene() {
		return scene;
	}

	public final int getCurrentLevel() {
		return currentLevel;
	}

	public final PlayScreen getRankPanel() {
		return rankPanel;
	}

	public final void showHelp() {
		GameApp.activity.post(new ResetRunnable(this));
	}

	public final void retryLevel() {
		// Replays the already loaded levelData without reading the file again.
		this.loadLevel(levelData, -1);
	}

	public final void nextLevel() {
		this.startLevel(currentLevel + 1);
	}

	/**
	 * Example: on level 3 of 10, this checks levelSet.get(3), the fourth level, and is true only
	 * while that level has no stars.
	 */
	public boolean canAdvance() {
		return currentLevel < levelSet.size()
				&& levelSet.get(currentLevel).getStars() <= 0;
	}

	public boolean wasPreviousLevelPassed() {
		return levelSet.get(currentLevel - 1).getStars() > 0;
	}

	/**
	 * Thresholds are checked in order, and the first one missed stops the count. Thresholds
	 * 100/200/300 and a score of 250 give 2. With no level data loaded, the result is 0.
	 */
	public final int countStars() {
		int stars = 0;
		if (levelData != null) {
			int score = starCounter.getValue();
			int threshold = levelData.getFirstThreshold();
			if (score >= threshold) {
				stars = 1;
				threshold = levelData.getSecondThreshold();
				if (score >= threshold) {
					stars = 2;
					threshold = levelData.getThirdThreshold();
					if (score >= threshold) {
						stars = 3;
					}
				}
			}
		}

		return stars;
	}

	public final void refreshRankPanel() {
		rankPanel.show();
	}

	@Override
	public void restoreScreen() {
		notifyShown();
	}

	@Override
	public void relayout() {
		notifyShown();
	}

	@Override
	public void refresh() {
		goBack();
	}

	@Override
	public void onLevelSkipped() {
		// Reloading the list lets the skipped level's new state count in canAdvance and the next
		// load.
		levelSet.reload();
	}

	@Override
	public void reloadLevel() {
		// Despite its name, this starts the next level rather than the current one.
		nextLevel();
	}
}
