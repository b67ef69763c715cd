package app.screen;

import android.view.KeyEvent;

import javax.microedition.khronos.opengles.GL10;

import app.ads.StoreManager;
import app.ads.TextureConfig;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Game;
import render.RenderContext;
import shape.SolidSprite;
import sprite.BackgroundLayer;
import region.Dimension;
import texture.Texture;

/**
 * Dialog screen showing one of two cells over a dimmed background.
 */
public class DialogScreen extends BaseScreen {

	/**
	 * The cell sprites.
	 */
	BackgroundLayer[] buttons;

	/**
	 * The current selection (1 or 0).
	 */
	int selected = 0;

	/**
	 * The default selection (1 or 0). 2 indicates none.
	 */
	int defaultChoice = 2;

	/**
	 * Whether a cell is taller than the content height, so it is centered on the full screen.
	 */
	private boolean hasOverlay = false;

	/**
	 * Create a new panel.
	 *
	 * @param game the game instance
	 * @param viewport the render viewport
	 */
	public DialogScreen(Game game, RenderContext viewport) {
		super(game, viewport);
		// There are always two cells, so select() and onShow() index 0 or 1.
		buttons = new BackgroundLayer[2];
	}

	/**
	 * Sets the cell to show; the index is taken modulo the number of cells.
	 *
	 * @param index the index
	 */
	public final void select(int index) {
		// The index wraps: 3 gives 1 and 4 gives 0. select() can never set the value 2, which
		// means none.
		defaultChoice = index % buttons.length;
		selected = defaultChoice;
	}

	/**
	 * Handle the back key.
	 *
	 * @param keyCode the key code
	 * @param event the key event
	 * @return true if consumed
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed, and ScreenRefreshTask is posted to the game thread.
			GameApp.instance.runOnGameThread(new ScreenRefreshTask(this));
			return true;
		}
		return super.onKey(keyCode, event);
	}

	/* ==================== OVERRIDES ==================== */

	@Override
	protected void onTick() {

	}

	@Override
	public void build() {
		/* Add the dimmer, make it dim everything below */
		SolidSprite back = new SolidSprite(0, 0, viewport.getWidth(),
															   getContentHeight(),
															   TextureConfig.INSTANCE.createSolidTexture((int)(viewport.getWidth()),
																			 (int)(getContentHeight())));

		// This dimmer covers only the content height, so the banner area is not darkened by it.
		back.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		back.setColor(0.0f, 0.0f, 0.0f, 0.6f);
		scene.getBackLayer().addEffect(back);

		/* Add the cells */
		for (int i = 0; i < buttons.length; i++) {
			// Cell textures are consecutive ids starting at 195.
			Texture frame = TextureConfig.INSTANCE.getTexture(195 + i);
			Dimension dot = TextureConfig.INSTANCE.createSolidTexture(frame.getWidth(), frame.getHeight());

			GridCellSprite cell = new GridCellSprite(this, 0, 0, frame, dot);
			// A cell taller than the content area, for example 1200 against 1180, is centered on
			// the full screen over the banner. hasOverlay stays true once any cell sets it.
			if (getContentHeight() < cell.getHeight()) {
				/* Not enough space above the banner: center on the full screen */
				cell.setPosition((viewport.getWidth() - cell.getWidth()) / 2.0f, (viewport.getHeight() - cell.getHeight()) / 2.0f);
				hasOverlay = true;
			} else {
				/* Center in the content area */
				cell.setPosition((viewport.getWidth() - cell.getWidth()) / 2.0f, (getContentHeight() - cell.getHeight()) / 2.0f);
			}

			scene.getFrontLayer().addEffect(cell);
			scene.addInput(cell);

			buttons[i] = cell;
		}

		/* Remove the ad banner when a cell covers it */
		if (hasOverlay && StoreManager.instance.isAdLoaded()) {
			// The banner is detached only when a cell overlaps it and an ad was attached.
			scene.getBackLayer().removeEffect(banner);
			scene.removeInput(banner);
		}
	}

	@Override
	protected void onShow() {
		super.onShow();

		// Ads are refreshed only in overlay mode, matching the banner removal in build().
		if (hasOverlay && StoreManager.instance.getProfile().needsRefresh()) {
			StoreManager.instance.refreshAds();
		}

		/* Reset selection */
		for (int i = 0; i < buttons.length; i++) {
			// All cells are hidden first, so only the selected cell fades in.
			buttons[i].setAlpha(0.0f);
		}

		/* Fade in the selected cell */
		selected = defaultChoice == 2 ? 0 : defaultChoice;
		// A default of 2 (none) falls back to cell 0.
		buttons[selected].runAction(new action.FadeAction(0.3f));
	}

	@Override
	protected void onHide() {

		super.onHide();

		if (hasOverlay && StoreManager.instance.getProfile().needsRefresh()) {
			// The interstitial appears after hiding only in overlay mode.
			StoreManager.instance.showAdmobInterstitial();
		}
	}

	/**
	 * Reset default choice. Call before show() to start fresh.
	 */
	public final void resetChoice() {
		// 2 means none, so the next show picks cell 0.
		defaultChoice = 2;
	}
}
