package app.screen;

import android.view.KeyEvent;

import action.FadeAction;
import app.ads.SoundConfig;
import app.ads.TextureConfig;
import app.game.ui.LevelButton;
import app.game.ui.ToggleButton;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Game;
import widget.ImageSprite;
import render.RenderContext;
import sprite.BackgroundLayer;

/**
 * Options screen with a column of buttons and two toggle buttons.
 */
public class OptionsScreen extends BaseScreen {

	/**
	 * The shop panel.
	 */
	ShopPanel shopPanel;

	/* Whether the reset button is shown */
	private boolean restartShown = true;

	/**
		 * The background.
		 */
	private BackgroundLayer background2;

	/**
		 * The sound toggle.
		 */
	ToggleButton soundToggle;

	/**
		 * The music toggle.
		 */
	ToggleButton musicToggle;

	/**
		 * The back button.
		 */
	LevelButton backButton;

	/**
		 * The reset button.
		 */
	LevelButton resetButton;

	/**
		 * The rate button.
		 */
	LevelButton rateButton;

	/**
		 * The about button.
		 */
	LevelButton aboutButton;

	/**
	 * Create a new panel.
	 *
	 * @param game the game instance
	 * @param viewport the render viewport
	 */
	public OptionsScreen(Game game, RenderContext viewport) {
		super(game, viewport);
		// shopPanel stays null until build(). onShow() dereferences it, so build() must run before
		// show().
		shopPanel = null;
	}

	/**
	 * Lays out the background, the button column and the toggles.
	 */
	private void layoutButtons() {
		/* The column has four buttons when the reset button is shown, three otherwise */
		float count = restartShown ? 4.0f : 3.0f;
		// With content 1000, background 200, button 100 and count 4: bottom = 240, spacing = 36,
		// size = 160, gap = (160 - 108) * 0.36 = 18.72, top = 458.72.
		float bottom = 1.2f * background2.getHeight();
		float spacing = 0.36f * backButton.getHeight();
		float size = getContentHeight() - background2.getHeight() - bottom - backButton.getHeight() * count;
		float gap = (size - spacing * (count - 1)) * 0.36f;
		float top = bottom + (background2.getHeight() + gap);

		// The background's y is the computed gap.
		background2.setPosition((viewport.getWidth() - background2.getWidth()) / 2.0f, gap);
		backButton.setPosition((viewport.getWidth() - backButton.getWidth()) / 2.0f,
							 top + 0 * (backButton.getHeight() + spacing));

		// The back button is row 0. The reset button takes row 1 only when shown, so without it
		// rate and about move up one row.
		int row = 1;

		/* Show the reset button only with restartShown */
		if (restartShown) {
			// Every column button is centered using the back button's width.
			resetButton.setPosition((viewport.getWidth() - backButton.getWidth()) / 2.0f,
							 top + row++ * (backButton.getHeight() + spacing));

			resetButton.setVisible(true);
		} else {
			// The hidden reset button is parked at the right edge of the viewport as well as made
			// invisible.
			resetButton.setPosition(viewport.getWidth(), 0);
			resetButton.setVisible(false);
		}

		rateButton.setPosition((viewport.getWidth() - backButton.getWidth()) / 2.0f,
							 top + row++ * (backButton.getHeight() + spacing));

		aboutButton.setPosition((viewport.getWidth() - backButton.getWidth()) / 2.0f,
							 top + row++ * (backButton.getHeight() + spacing));

		/* Position the toggle buttons at the top right of the screen */
		float pad = 0.15f * soundToggle.getHeight();
		// The music toggle sits flush at the top-right corner. The sound toggle sits to its left
		// with a gap of 0.15 toggle heights.
		musicToggle.setPosition(viewport.getWidth() - musicToggle.getWidth(), 0);
		soundToggle.setPosition(musicToggle.getX() - soundToggle.getWidth() - pad, 0);
	}

	/**
	 * Reset the buttons, then add a fade action to show them.
	 */
	private void resetButtons() {
		/* Make invisible */
		backButton.setAlpha(0);
		resetButton.setAlpha(0);
		rateButton.setAlpha(0);
		aboutButton.setAlpha(0);
		soundToggle.setAlpha(0);
		musicToggle.setAlpha(0);

		/* Clear the actions */
		backButton.clearActions();
		// Actions are cleared before the new fades, so a re-show restarts each fade from alpha 0.
		// The reset button fades even while invisible.
		resetButton.clearActions();
		rateButton.clearActions();
		aboutButton.clearActions();
		soundToggle.clearActions();
		musicToggle.clearActions();

		/* Add the fading actions. */
		backButton.runAction(new FadeAction(0.5f));
		resetButton.runAction(new FadeAction(0.5f));
		rateButton.runAction(new FadeAction(0.5f));
		aboutButton.runAction(new FadeAction(0.5f));
		soundToggle.runAction(new FadeAction(0.5f));
		musicToggle.runAction(new FadeAction(0.5f));
	}

	/**
	 * Shows or hides the reset button. Takes effect on the next show().
	 */
	public final void setRestartVisible(boolean on) {
		// Nothing is re-laid out here; layoutButtons() in the next onShow() applies the value.
		restartShown = on;
	}

	/**
	 * Overrides the back key.
	 *
	 * @param keyCode the key code
	 * @param event the key event
	 * @return true if consumed
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed, and the work is posted to the game thread.
			GameApp.instance.runOnGameThread(new ToggleOrBackTask(this));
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
		/* Add the background */
		background2 = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(144));
		scene.getFrontLayer().addEffect(background2);

		// The back button's task is SoundTask, which hides this screen.
		backButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(153),
				1, false, new SoundTask(this));
		scene.getFrontLayer().addEffect(backButton);
		scene.addInput(backButton);

		// The reset button's task is MusicTask.
		resetButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(154),
				3, false, new MusicTask(this));
		scene.getFrontLayer().addEffect(resetButton);
		scene.addInput(resetButton);

		rateButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(176),
				0, false, new PostShowButtonsTask(this));
		scene.getFrontLayer().addEffect(rateButton);
		scene.addInput(rateButton);

/* Build the toggle buttons */		soundToggle = new ToggleButton(0, 0, TextureConfig.INSTANCE.getTextureSet(136), 0, 3, false,
				new AdVideoStateTask(this));
		scene.getFrontLayer().addEffect(soundToggle);
		scene.addInput(soundToggle);

		musicToggle = new ToggleButton(0, 0, TextureConfig.INSTANCE.getTextureSet(137), 1, 2, false,
				new AdInterstitialStateTask(this));
		scene.getFrontLayer().addEffect(musicToggle);
		scene.addInput(musicToggle);

		aboutButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(147),
				2, false, new PostRelayoutTask(this));
		scene.getFrontLayer().addEffect(aboutButton);
		scene.addInput(aboutButton);

		/* Create and build the shop panel */
		this.shopPanel = new ShopPanel(this, new RefreshCurrentPanelTask(this));
		// The shop panel is built together with this screen's widgets.
		this.shopPanel.buildUi();
	}

	@Override
	protected void onShow() {

		super.onShow();

		/* Close the shop panel if open */
		if (this.shopPanel.isShowing()) {
			// The shop panel is closed, so the screen always opens without it.
			this.shopPanel.hide();
		}

		// Layout runs before the fades, so positions already reflect the current restartShown value.
		layoutButtons();
		resetButtons();

		/* Set the toggle states */
		soundToggle.setState(SoundConfig.INSTANCE.isSoundOn() ? 0 : 1);

		// soundToggle shows isSoundOn() and musicToggle shows isMusicOn(). State 0 means on and 1
		// means off.
		musicToggle.setState(SoundConfig.INSTANCE.isMusicOn() ? 0 : 1);
	}

	@Override
	protected void onHide() {
		super.onHide();
	}

	@Override
	public void onRefresh() {
		// show() clears all inputs, so every handler from build() is registered again here.
		scene.addInput(backButton);
		scene.addInput(resetButton);
		scene.addInput(rateButton);
		scene.addInput(aboutButton);
		scene.addInput(soundToggle);
		scene.addInput(musicToggle);
	}
}
