/*
 * Runs the level-select screen: a scrolling level list, a coin counter and the star flight that
 * pays a level's unlock cost. Touches reach handleTap, the fling handlers and handleScrollEnd,
 * which queue Drift or Fling actions on the list through ScrollRunnable and snap it back between
 * TOP_MARGIN × scale and the viewport height minus bottomLimit. A tap on an unlocked row locks
 * input and leads to revealStars, which flies stars or pops in the no-coins sprite; LevelLayer
 * updates and draws these from activeSprites. submitLevelStars syncs stars with the server through
 * SaveCallback and SaveRunnable, and onAttach, onShow or the no-coins branch unlocks input again.
 */
package app.game.level;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import data.LevelInfo;
import data.LevelList;
import app.scenes.LogoSprite;
import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.screen.PlayScreen;
import net.session.ServerSession;
import score.ScoreEntry;
import app.scene.GameScene;
import app.scene.Host;
import widget.ImageSprite;
import text.TextLabel;
import app.game.ui.LevelButton;
import app.game.ui.LevelSelectMap;
import app.game.ui.TapButton;
import widget.Button;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class LevelScene extends GameScene implements app.stage.TouchHandler {
	
	/**
	 * Unscaled; always multiplied by GameApp.scale.
	 */
	static final int TOP_MARGIN = 100;
	/**
	 * Only the initial capacity of activeSprites; the list can grow past it.
	 */
	private static final int MAX_ACTIVE_SPRITES = 10;
	/**
	 * The id of the total star count in score requests. Level entries use row + 1, so
	 * they only clash with this key if there are 9999 or more levels.
	 */
	static final int TOTAL_STARS_KEY = 9999;
	/**
	 * Upper bound on level rows checked per submitLevelStars call, counted from the list's current
	 * index.
	 */
	private static final int MAX_LEVELS_PER_BATCH = 8;
	/**
	 * Delay step between star launches in revealStars: star i waits i × 0.15, so a cost of 3
	 * launches at 0, 0.15 and 0.30.
	 */
	private static final float STAR_SPAWN_DELAY = 0.15f;
	
	/**
	 * Built in onCreate as a LevelLayer with three sub-layers, handed to the engine in onAttach
	 * and nulled in onDestroy.
	 */
	private engine.scene.Scene layer;
	
	private sprite.BackgroundLayer background;
	private sprite.BackgroundLayer bannerSprite;
	private sprite.BackgroundLayer tapButtonHolder;
	private sprite.BackgroundLayer passThroughButton;
	sprite.BackgroundLayer titleLayer;
	private sprite.BackgroundLayer pageWheel;
	private sprite.BackgroundLayer counterIcon;
	/**
	 * Not attached to a layer in onCreate; popInSprite shows it by queueing it in spritesToAdd, so
	 * LevelLayer draws it.
	 */
	private sprite.BackgroundLayer noCoinsSprite;
	
	/**
	 * Shows the rank values from server replies or ProgressListener; only positive values are
	 * written.
	 */
	TextLabel counterLabel;
    private LevelButton backButton;
	private Button soundItem;
	/**
	 * Shows the coin count. refreshCounter sets it from the profile, and flyStarTo takes one off
	 * per star launched, ahead of the single profile deduction in ReturnSpriteCallback.
	 */
	private TextLabel counter;
	
	/**
	 * Created by createScrollList, not onCreate, and nulled in onDestroy.
	 */
	LevelSelectMap pageList;
	/**
	 * Set to the newest scene in the constructor.
	 */
	public static LevelScene instance = null;
	final LevelList levelList;
	
	private final GestureDetector gestures;
	PlayScreen menu;
	LevelScreen hud;
	
	private app.layers.SpriteLayer backLayer;
	private app.layers.SpriteLayer midLayer;
	private app.layers.SpriteLayer frontLayer;
	
	/**
	 * Reusable star sprites: onCreate preloads ten, obtainSprite takes one or makes a new one when
	 * empty, and ReturnSpriteCallback returns each after its flight.
	 */
	final Queue spritePool = new LinkedList();
	
	/**
	 * Set by a tap that starts a level or by a back press; while set, onTouchDown ignores touches
	 * and handleTap and onKeyDown start nothing new.
	 */
	boolean inputLocked = false;
	/**
	 * Space kept free below the list: TOP_MARGIN × scale plus the tap button's height when an ad
	 * is loaded, set in onCreate.
	 */
	float bottomLimit;
	/**
	 * Checked on touch up: finishPendingFling snaps and persists when flingPending is set; a set
	 * snapQueued on its own only snaps.
	 */
	boolean flingPending = false;
	boolean snapQueued = false;
	
	/**
	 * Sprites driven by LevelLayer each frame. Changes go through spritesToRemove and
	 * spritesToAdd, which LevelLayer applies after its update loop, so they take effect from the
	 * next frame.
	 */
	final List activeSprites = new ArrayList(MAX_ACTIVE_SPRITES);
	final List spritesToRemove = new ArrayList();
	final List spritesToAdd = new ArrayList();
	
	/**
	 * Shared by both fling directions; it snaps the list back and persists progress when a fling
	 * ends.
	 */
	private action.Listener scrollEndCallback = new ScrollEndCallback(this);
	
	public LevelScene(Host parent, Context context, engine.core.Config args) {
		super(parent, context, args);
		
		instance = this;
		hud = new LevelScreen(this, GameApp.instance, this.engine);
		
		gestures = new GestureDetector(new GestureHandler(this, 50.0f));
		levelList = new LevelList();
		levelList.load(GameApp.instance, "levels/level_list.def");
		
		levelList.reload();
	}
	
	// Fling distance grows with the fling speed, measured in texture heights.
	private float velocityToScroll(float velocity) {
		texture.Texture texture = TextureConfig.INSTANCE.getTexture(110);
		if (texture == null) {
			return 0.0f;
		}
		// The base step is texture 110's height × scale, times a factor from 4 to 10 that changes
		// smoothly with speed. With height 80, scale 1 and speed 2000, the factor is 4 + 1000 /
		// 500 = 6, giving 480. A missing texture returns 0, which makes both fling methods do
		// nothing.
		float fling = texture.getHeight() * GameApp.scale;
		float absVelocity = Math.abs(velocity);
		if (absVelocity < 1000.0f) {
			fling *= 4.0f;
		} else if (absVelocity > 4000.0f) {
			fling *= 10.0f;
		} else {
			fling *= 4.0f + (absVelocity - 1000.0f) / 500.0f;
		}
		return fling;
	}
	
	private void scrollTo(float distance, float duration, boolean from_start, float velocity, action.Listener callback) {
		// Only queues a ScrollRunnable on the update thread; the list does not move until it runs,
		// and ScrollRunnable decides from velocity and from_start which action to add.
		GameApp.instance.runOnUpdateThread(new ScrollRunnable(this, distance, duration, velocity, callback, from_start));
	}
	
	void flyStarTo(float x, float y, boolean last, int row, int unlockCost) {
		LogoSprite star = obtainSprite();
		// The star starts left of pageWheel by 0.6 of its scaled width and above it by 0.1 of its
		// scaled height.
		float spawnX = pageWheel.getX() - pageWheel.getScaledWidth() * 0.6f;
		float spawnY = pageWheel.getY() - pageWheel.getScaledHeight() * 0.1f;
		star.setPosition(spawnX, spawnY);
		
		float dx = x - spawnX;
		float dy = y - spawnY;
		// Flight time is the straight-line distance over 500 × scale, so the speed is fixed: a 300
		// by 400 offset at scale 1 takes 500 / 500 = 1.
		float duration = (float)Math.sqrt(dx * dx + dy * dy) / (500.0f * GameApp.scale);
		
		// last is true only for the final star; its callback then deducts the whole unlockCost
		// from the profile and starts the level.
		ReturnSpriteCallback callback = new ReturnSpriteCallback(this, star, last, unlockCost, row);
		star.addAction(new action.Sequence(
				callback,
				new action.FadeAction(0.2f),
				new action.Parallel(
						new action.Interpolate(duration, spawnX, x),
						new action.Drift(duration, spawnY, y)),
						new modifier.BounceAction(0.2f)));
		// The shown count drops by one as each star launches, while the profile's coins change
		// once, when the last star finishes.
		counter.addValue(-1);
		// Queued, not added directly, so LevelLayer adds it after the current update loop.
		spritesToAdd.add(star);
	}

	private void popInSprite(sprite.BackgroundLayer sprite, Runnable callback) {
		// Taken out of activeSprites first, so calling this again while the sprite is shown does
		// not add a second copy.
		activeSprites.remove(sprite);
		sprite.clearActions();
		// It starts at 0.2 of the global scale and pulses up to the full global scale; at scale 2
		// that is 0.4 to 2.
		float scale = GameApp.scale * 0.2f;
		float pulseScale = GameApp.scale * 1.0f;
		sprite.setScaleCenter(sprite.getWidth() / 2.0f, sprite.getHeight() / 2.0f);
		sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.setScale(scale);
		sprite.setAlpha(1.0f);
		// Centered horizontally by its unscaled width; the centered scale point keeps it centered
		// at any scale.
		sprite.setPosition((viewport.getWidth() - sprite.getWidth()) / 2.0f, viewport.getHeight() / 2.0f);	
		sprite.addAction(new action.Parallel(
				new action.Sequence(
						new action.DelayAction(1.5f),
						new modifier.BounceAction(0.5f)),
						new action.PulseAction(0.3f, scale, pulseScale, sprite.getWidth() / 2.0f, sprite.getHeight() / 2.0f)));
		// After 2.0, AddOnCompleteCallback receives the sprite and the callback; from revealStars
		// that callback is MenuRefreshRunnable, which shows the menu.
		sprite.addAction(new action.DelayAction(2.0f, new AddOnCompleteCallback(this, sprite, callback)));
		spritesToAdd.add(sprite);
	}
	
	boolean handleTap(MotionEvent event) {
		// A null event, a touch outside the list or a locked scene all fall through to false.
		if (event != null && pageList.contains(event.getX(), event.getY()) && !inputLocked) {
			int row = pageList.indexAt(event.getY());
			// Locked rows do nothing; only unlocked rows lock input and start the level path.
			if (pageList.isLevelUnlocked(row)) {
				inputLocked = true;
				SoundConfig.INSTANCE.playSound(12);
				// The item action is LevelClickRunnable, which leads to revealStars(row) on the
				// update thread.
				pageList.setItemAction(row, new LevelClickRunnable(this, row));
			}
		}
		// Always false, whether or not a level was started.
		return false;
	}
	
	final boolean handleFlingUp(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
		// If the list's top is at or below the top margin, the list snaps back instead of flinging
		// further.
		if (pageList.getY() >= TOP_MARGIN * GameApp.scale) {
			snapToBounds();
		} else {
			flingForward(velocityY);
		}
		return false;
	}
	
	private float flingDuration(float velocity) {
		// 0.3 plus up to 0.1: speed 0 gives 0.4, 2000 gives 0.35 and 4000 gives 0.3, while above
		// 4000 it drops below 0.3 (8000 gives 0.2). ScrollRunnable uses it as a time factor, not
		// as the time itself.
		return 0.3f + 0.1f * (1.0f - Math.abs(velocity) / 4000.0f);
	}
	
	// Flies the stars needed to open a level, or shows the "not enough stars" sprite.
	void revealStars(int row) {
		LevelInfo info = pageList.getLevelSet().get(row);
		final int starCount = info.getUnlockCost();
		// A cost of 0 skips the star flight and goes straight to hideTitleAndStart.
		if (starCount > 0) {
			// Coins are compared against the displayed counter value, which flyStarTo lowers as
			// stars launch.
			if (counter.getValue() >= starCount) {
				for (int i = 0; i < starCount; i++) {
					// Star i is scheduled on background at STAR_SPAWN_DELAY × i. Each
					// StarSpawnCallback launches one star, and only the last star's flight
					// finishes the unlock.
					background.addAction(new action.DelayAction(STAR_SPAWN_DELAY * i, new StarSpawnCallback(this, row, i, info)));
				}
			} else {
				// Input is unlocked here because no star callback will ever reach
				// hideTitleAndStart.
				inputLocked = false;
				popInSprite(noCoinsSprite, new MenuRefreshRunnable(this));
			}
		} else {
			hideTitleAndStart(row);
		}
	}

	final boolean handleFlingDown(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
		// If the list's bottom edge is already at or above the viewport height minus bottomLimit,
		// only a snap happens.
		if (pageList.getY() + pageList.getHeight() <= viewport.getHeight() - bottomLimit) {
			snapToBounds();
		} else {
			flingBackward(velocityY);
		}
		return false;
	}

	float clampVelocity(float velocity) {
		// Maps speed onto 1000 to 2000 and keeps the sign. The middle range is linear and meets
		// both ends: -2500 gives -(1500 / 3 + 1000) = -1500, and 4000 gives 2000.
		int sign = velocity < 0.0f ? -1 : 1;
		float absVelocity = Math.abs(velocity);
		if (absVelocity < 1000.0f) {
			return sign * 1000.0f;
		} else if (absVelocity > 4000.0f) {
			return sign * 2000.0f;
		} else {
			return sign * ((absVelocity - 1000.0f) / 3.0f + 1000.0f);
		}
	}

	void hideTitleAndStart(int row) {
		sprite.BackgroundLayer sprite = titleLayer;
		// Clearing first stops the pulsing Loop from ShowBonusCallback before the title drifts
		// out.
		sprite.clearActions();
		float top = 10.0f * GameApp.scale;
		float bottom = -1.0f * sprite.getScaledHeight();
		// Moves titleLayer from 10 × scale to minus its scaled height over 0.4 s, then UnlockNextCallback
		// runs.
		action.Drift drift = new action.Drift(0.4f, top, bottom, new UnlockNextCallback(this, row));
		sprite.addAction(drift);
	}

	final boolean handleScrollEnd(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
		// A scroll end snaps no matter what the velocities are.
		snapToBounds();
		return false;
	}
	
	private void flingForward(float velocity) {
		float distance = velocityToScroll(velocity);
		if (distance != 0.0f) {
			float duration = flingDuration(velocity);
			// Forward passes fromStart true and hands on the signed velocity, so ScrollRunnable's
			// Fling branch takes over whenever velocity is nonzero.
			scrollTo(distance, duration, true, velocity, scrollEndCallback);
		}
	}
	
	private void flingBackward(float velocity) {
		float distance = velocityToScroll(velocity);
		if (distance != 0.0f) {
			float duration = flingDuration(velocity);
			// Same as flingForward except that fromStart is false, which matters only when
			// velocity is 0.
			scrollTo(distance, duration, false, velocity, scrollEndCallback);
		}
	}

	private LogoSprite obtainSprite() {
		LogoSprite sprite = null;
		if (!spritePool.isEmpty()) {
			// Pooled sprites already carry the alpha blend. New ones get the same.
			sprite = (LogoSprite)spritePool.poll();
		} else {
			sprite = new LogoSprite();
			sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		// Every sprite leaves here with alpha 0, whether it was pooled or new.
		sprite.setAlpha(0.0f);
		return sprite;
	}
	
	// Moves the list back so it does not leave the area between the top margin and the bottom limit.
	private void snapToBounds() {
		float delta;
		// Above the margin, delta is negative and moves the list up: at scale 1.5 the margin is
		// 150, so y = 200 gives -50.
		if (pageList.getY() >= GameApp.scale * TOP_MARGIN) {
			delta = GameApp.scale * TOP_MARGIN - pageList.getY();
			if (delta == 0)
				return;
		} else {
			float max = viewport.getHeight() - bottomLimit;
			// A gap under the bottom edge gives a positive delta, which moves the list down to
			// close it.
			if (pageList.getY() + pageList.getHeight() <= max) {
				delta = max - (pageList.getY() + pageList.getHeight());
				if (delta == 0)
					return;
			} else {
				// Within bounds delta stays 0, and ScrollRunnable returns at once for a zero
				// distance.
				delta = 0;
			}
		}
		// fromStart true makes ScrollRunnable add delta to y, and velocity 0 picks a Drift lasting
		// |delta| / 50 × 0.08 × 0.32.
		scrollTo(delta, 0.32f, true, 0, null);
	}
	
	final void finishPendingFling() {
		if (flingPending) {
			// Both flags are cleared, so the snapQueued check in onTouchDown does not snap a
			// second time.
			snapQueued = false;
			flingPending = false;
			snapToBounds();
			persistProgress();
		}
	}
	
	final void persistProgress() {
		// Routine saves leave out the total star entry; only onAttach asks for it.
		submitLevelStars(false);
	}

	public final void clampScrollPosition(int index) {
		float itemHeight = pageList.getItemHeight();
		// topEdge is the item's top edge on screen: item index × item height plus the list's y.
		float topEdge = index * itemHeight + pageList.getY();
		float minY = TOP_MARGIN * GameApp.scale; 
		float maxY = viewport.getHeight() - bottomLimit;
		float delta;
		if (topEdge < minY) {
			delta = topEdge - minY;
			// Subtracting a negative delta moves the list down until the item's top sits at minY.
			pageList.setPosition(pageList.getX(), pageList.getY() - delta);
		} else if (topEdge > maxY) {
			delta =  topEdge - maxY;
			// Moves the list up by the overshoot plus one item, so the item's bottom edge ends at
			// maxY. With item height 80, index 5, list y 100 and maxY 400, topEdge is 500, delta
			// is 100 and the new y is -80, which puts the item at 320 to 400.
			pageList.setPosition(pageList.getX(), pageList.getY() - (itemHeight + delta));
		}
	}

	public void submitLevelStars(boolean mark) {
		// Nothing is sent while offline or before createScrollList has run.
		if (!StoreManager.instance.isOnline() || pageList == null)
			return;
		
		ServerSession session = StoreManager.instance.getSession();
		// Rows are checked from the list's current index, for up to MAX_LEVELS_PER_BATCH rows.
		int index = pageList.getCurrentIndex();
		ArrayList toSave = new ArrayList(8);
		for (int i = 0; i < MAX_LEVELS_PER_BATCH; i++) {
			// Stops at a negative index or at the end of the list; the first locked level also
			// ends the batch, so rows after it are not checked.
			if (index < 0 || index + i >= levelList.size()) {
				break;
			}
			int id = index + i;
			LevelInfo info = levelList.get(id);
			if (!info.isUnlocked())
				break;
			
			if (info.getScore() > 0) {
				// Only rows with rank -1 are requested. Setting -2 fails this check, so later
				// calls skip the row unless its rank becomes -1 again.
				if (info.getRank() == -1) {
					// The server id is row + 1; SaveRunnable and ApplyStarsRunnable subtract 1 to
					// find the row.
					toSave.add(new ScoreEntry(id + 1));
					info.setRank(-2);
				}
			}
		}
		if (mark)
			toSave.add(new ScoreEntry(TOTAL_STARS_KEY));
		if (!toSave.isEmpty()) {
			// SaveCallback gets the server's entries and hands them to SaveRunnable on the update
			// thread.
			session.requestScores(toSave, new SaveCallback(this, session));
		}
	}
	
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		boolean handled = true;
		// hud gets the key first, then menu; the scene handles it only when neither is active or
		// neither takes it.
		if (hud == null || !hud.isActive() || !hud.onKeyDown(key, event)) {
			if (menu == null || !menu.isActive() || !menu.onKey(key, event)) {
				// The lock keeps a second back press from starting
				// another exit.
				if (isActive() && key == KeyEvent.KEYCODE_BACK) {
					if (!inputLocked) {
						inputLocked = true;
						GameApp.instance.runOnUpdateThread(new AnimateOutTask(this));
					}
				} else {
					// Keys other than back, and back while the scene is inactive, go to GameScene.
					handled = super.onKeyDown(key, event);
				}
			}
		}
		return handled;
	}
	
	@Override
	public boolean onTouchDown(engine.scene.Scene scene, input.TouchEvent event) {
		boolean result = true;
		if (!inputLocked) {
			// Unlocked touches return the detector's result; locked touches are swallowed with
			// true.
			result = gestures.onTouchEvent(event.getMotionEvent());
			// Pending flings and queued snaps are settled only on touch up.
			if (event.getAction() == input.TouchEvent.ACTION_UP) {
				finishPendingFling();
				if (snapQueued) {
					snapQueued = false;
					snapToBounds();
				}
			}
		}
		return result;
	}
	
	@Override
	protected void onAttach() {
		engine.setScene(layer);
		sprite.BackgroundLayer sprite = titleLayer;
		// This is the reverse of hideTitleAndStart's drift, so the title slides back in from
		// above.
		float top = -1.0f * sprite.getScaledHeight();
		float bottom = 10.0f * GameApp.scale;
		// When the title lands, ShowBonusCallback starts its endless pulse.
		action.Drift drift = new action.Drift(0.4f, top, bottom, new ShowBonusCallback(this));
		sprite.addAction(drift);
		refreshCounter();
		// true adds the TOTAL_STARS_KEY entry, so the total is synced each time the scene is
		// attached.
		submitLevelStars(true);
		inputLocked = false;
		// A no-coins sprite still in the active list is dropped here.
		activeSprites.remove(noCoinsSprite);
	}
	
	@Override
	protected void onDetach() {
		titleLayer.clearActions();
		// Parks the title above the screen, at the same start point onAttach's drift uses.
		titleLayer.setPosition((viewport.getWidth() - titleLayer.getWidth()) * 0.5f, -1.0f * titleLayer.getScaledHeight());
		// Saved so that createScrollList can restore the scroll the next time the list is built.
		GameApp.instance.setLevelScroll(pageList.getY());
	}
	
	@Override
	protected void onPrepare() {
		hud.onPrepare();
	}
	
	@Override
	protected void onRelease() {
		hud.onRelease();
		menu.update();
	}

	@Override
	protected void onCreate() {
		// Three sub-layers: 0 holds the background, 1 the level list and 2 the buttons and
		// counters.
		layer = new LevelLayer(this, 3);
		backLayer = layer.getLayer(0);
		midLayer = layer.getLayer(1);
		frontLayer = layer.getLayer(2);
		
		background = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(170));
		backLayer.attachChild(background);

		tapButtonHolder = new TapButton(this);
		// The tap button is shown and touchable only when an ad is loaded; bottomLimit and the
		// banner position use the same check.
		if (StoreManager.instance.isAdLoaded()) {
			tapButtonHolder.setPosition(0, viewport.getHeight() - tapButtonHolder.getScaledHeight());
			frontLayer.attachChild(tapButtonHolder);
			frontLayer.registerTouchArea(tapButtonHolder);
		}

		// At scale 2 with a loaded ad and a 100-high button, this is 200 + 100 = 300.
		bottomLimit = TOP_MARGIN * GameApp.scale + (StoreManager.instance.isAdLoaded() ? tapButtonHolder.getScaledHeight() : 0f);
		
		passThroughButton = new PassThroughButton(this, 0, 0, TextureConfig.INSTANCE.getTexture(112));
		passThroughButton.setPosition((viewport.getWidth() - passThroughButton.getScaledWidth()) * 0.5f, 0);
		frontLayer.attachChild(passThroughButton);
		frontLayer.registerTouchArea(passThroughButton);
		
		bannerSprite = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(113));
		// This must be placed before pageWheel and backButton, which are positioned from its y
		// value.
		bannerSprite.setPosition((viewport.getWidth() - bannerSprite.getScaledWidth()) * 0.5f, viewport.getHeight() - (StoreManager.instance.isAdLoaded() ? tapButtonHolder.getScaledHeight() : 0f) - bannerSprite.getScaledHeight());
		frontLayer.attachChild(bannerSprite);
		
		soundItem = new ClickSoundItem(this, TextureConfig.INSTANCE.getTexture(114));
		layer.getFrontLayer().attachChild(soundItem);
		layer.registerTouchArea(soundItem);
		
		titleLayer = new sprite.BackgroundLayer(0, 0, TextureConfig.INSTANCE.getTexture(115));
		// Scaling about the top center keeps the title's top edge fixed while ShowBonusCallback
		// pulses it.
		titleLayer.setScaleCenter(titleLayer.getWidth() * 0.5f, 0.0f);
		titleLayer.setScale(GameApp.scale);
		titleLayer.setPosition((viewport.getWidth() - titleLayer.getWidth()) * 0.5f, -1.0f * titleLayer.getScaledHeight());
		frontLayer.attachChild(titleLayer);
		
		pageWheel = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(109));
		frontLayer.attachChild(pageWheel);
		
		counter = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x", 0.5f);
		counter.setScaleCenter(0, 0);
		counter.setScale(0.7f * GameApp.scale);
		frontLayer.attachChild(counter);
		
		// pageWheel sits 50 × scale below the banner's top, and counter is placed to its right
		// with their bottoms aligned.
		pageWheel.setPosition(pageWheel.getScaledWidth() * 0.5f, bannerSprite.getY() + 50f * GameApp.scale);
		counter.setPosition(pageWheel.getX() + pageWheel.getScaledWidth(), pageWheel.getY() + pageWheel.getScaledHeight() - counter.getScaledHeight());

		counterIcon = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(116));
		// The icon sits under pageWheel at 1.1 of its scaled height, and counterLabel is placed to
		// its right with their bottoms aligned.
		counterIcon.setPosition(pageWheel.getScaledWidth() * 0.5f, pageWheel.getY() + pageWheel.getScaledHeight() * 1.1f);
		frontLayer.attachChild(counterIcon);
		
		counterLabel = new TextLabel(SoundConfig.INSTANCE.getFont(0));
		counterLabel.setScaleCenter(0, 0);
		counterLabel.setScale(0.45f * GameApp.scale);
		counterLabel.setPosition(counterIcon.getX() + counterIcon.getScaledWidth(), counterIcon.getY() + counterIcon.getScaledHeight() - counterLabel.getScaledHeight());
		counterLabel.setPrefix("*");
		frontLayer.attachChild(counterLabel);
		
		// Preloads ten pooled star sprites with alpha blending, the same blend obtainSprite gives
		// new ones.
		for (int i = 0; i < 10; i++) {
			LogoSprite sprite = new LogoSprite();
			sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			spritePool.offer(sprite);
		}
		
		// The back button runs ReturnToMenuTask.
		backButton = new GuardedLevelButton(this, 0, 0, TextureConfig.INSTANCE.getTexture(117), 0, false, new ReturnToMenuTask(this));
		backButton.setPosition(viewport.getWidth() - backButton.getScaledWidth() * 1.05f, bannerSprite.getY() + bannerSprite.getScaledHeight() * 0.8f - backButton.getScaledHeight());
		frontLayer.attachChild(backButton);
		
		noCoinsSprite = new sprite.BackgroundLayer(0, 0, TextureConfig.INSTANCE.getTexture(118));
		// Only the back button's touch area is registered here; noCoinsSprite gets no touch area.
		frontLayer.registerTouchArea(backButton);
		
		// The scene itself receives touches through onTouchDown.
		layer.addTouchTarget(this);
		hud.onCreate();
		menu = new PlayScreen(this, viewport);
		menu.rebuild();
	}
	
	@Override
	protected void onDestroy() {
		if (pageList != null) {
			// Removing pageList and nulling it makes later submitLevelStars calls return early.
			midLayer.remove(pageList);
			pageList = null;
		}
		hud.onDestroy();
		layer = null;
	}
	
	@Override
	public void onShow() {
		// Level numbers are row + 1, as in UnlockNextCallback, so subtracting 1 gives the row to
		// bring into view.
		clampScrollPosition(hud.getCurrentLevel() - 1);
		pageList.resetItems();
		submitLevelStars(false);
		// Clears the lock set by the tap that started a level.
		inputLocked = false;
	}
	
	@Override
	public engine.scene.Scene getLayer() {
		return layer;
	}
	
	public final Button getSoundItem() {
		return soundItem;
	}
	
	public final void createScrollList() {
	    // The list is built from levelList, which the constructor loaded from the level_list.def
	    // asset.
	    pageList = new LevelSelectMap(SoundConfig.INSTANCE.getFont(2), viewport, levelList);
	    float baseY = TOP_MARGIN * GameApp.scale;
	    float savedScroll = GameApp.instance.getLevelScroll();
	    float startY = baseY;
	    // The saved scroll is used only when it is above the top margin: with a margin of 150, a
	    // saved -400 is kept and a saved 200 becomes 150.
	    if (savedScroll < startY) {
	        startY = savedScroll;
	    }
	    pageList.setPosition((viewport.getWidth() - pageList.getWidth()) * 0.5f, startY);
	    midLayer.attachChild(pageList);
	    // hud gets the same level set that the list shows.
	    hud.setLevelSet(pageList.getLevelSet());
	}

	public void refreshCounter() {
		if (counter != null) {
			// Resetting to 0 and then adding the coins sets the counter to the profile's coin
			// count.
			counter.setValue(0);
			counter.addValue(StoreManager.instance.getProfile().getCoins());
		}
	}
	
	public final void showBonusPanel() {
		// ProgressListener writes the returned rank into counterLabel when it is positive.
		StoreManager.instance.requestCoinRank(new ProgressListener(this));
	}

}
