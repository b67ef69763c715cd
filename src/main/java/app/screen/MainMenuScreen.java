/*
 * Builds the main menu, a title image above a column of two or three level buttons, plus a shop
 * panel. Each button's task posts an action task to GameApp.handler, and those tasks read the
 * package-visible buttons and shopPanel. build must run before onShow and onRefresh, which use the
 * sprites it creates. onShow re-runs the layout, so a setThreeButtonLayout call takes effect on
 * the next show.
 */
package app.screen;

import android.view.KeyEvent;

import action.FadeAction;
import app.ads.StoreManager;
import core.Game;
import app.game.ui.LevelButton;
import widget.ImageSprite;
import sprite.BackgroundLayer;
import render.RenderContext;
import app.ads.TextureConfig;

import com.ezjoynetwork.cyrinia.GameApp;

public class MainMenuScreen extends BaseScreen {
	LevelButton continueButton;
	LevelButton newGameButton;
	LevelButton optionsButton;

	private BackgroundLayer titleImage;

	/**
	 * Decides whether the continue button gets its own row; only layoutButtons reads it.
	 */
	private boolean threeButtonLayout = true;

	/**
	 * Stays null until build; the back-key and new-game tasks query whether it is showing.
	 */
	ShopPanel shopPanel = null;

	public MainMenuScreen(Game viewport, RenderContext scene) {
		super(viewport, scene);
	}

	/**
	 * Stacks the title and buttons vertically, sizing every button row by the options button.
	 * Example: content height 800, title 100, buttons 60, three rows gives gap 150, spacing 30,
	 * remaining 370, topGap 310, title at y 108.5 and buttons at 358.5, 448.5 and 538.5.
	 */
	private void layoutButtons() {
		int buttonCount = this.threeButtonLayout ? 3 : 2;
		float availableHeight = (float) this.getContentHeight();
		float gap = this.titleImage.getHeight() * 1.5F;
		float spacing = this.optionsButton.getHeight() * 0.5F;
		float totalButtonHeight = this.optionsButton.getHeight() * (float) buttonCount;
		float remainingHeight = availableHeight - this.titleImage.getHeight() - gap - totalButtonHeight;
		float topGap = remainingHeight - spacing * (float) (buttonCount - 1);
		float titleY = topGap * 0.35F;
		float buttonStart = gap + (this.titleImage.getHeight() + titleY);
		this.titleImage.setPosition((this.viewport.getWidth() - this.titleImage.getWidth()) / 2.0F, topGap * 0.35F);
		int row = 0;
		if (this.threeButtonLayout) {
			this.continueButton.setPosition((this.viewport.getWidth() - this.optionsButton.getWidth()) / 2.0F, buttonStart + (float) row * (this.optionsButton.getHeight() + spacing));
			this.continueButton.setVisible(true);
			row++;
		} else {
			// With two buttons, continue is moved to the viewport's right edge and hidden, so new
			// game takes row 0.
			this.continueButton.setPosition((float) this.viewport.getWidth(), 0.0F);
			this.continueButton.setVisible(false);
		}

		this.newGameButton.setPosition((this.viewport.getWidth() - this.optionsButton.getWidth()) / 2.0F, buttonStart + (float) row++ * (this.optionsButton.getHeight() + spacing));
		this.optionsButton.setPosition((this.viewport.getWidth() - this.optionsButton.getWidth()) / 2.0F, buttonStart + (float) row++ * (this.optionsButton.getHeight() + spacing));
	}

	/**
	 * Zeroes alpha and resets animations before adding a 0.5 FadeAction, so every show starts the
	 * three buttons from the same state.
	 */
	private void fadeInButtons() {
		this.continueButton.setAlpha(0.0F);
		this.newGameButton.setAlpha(0.0F);
		this.optionsButton.setAlpha(0.0F);

		this.continueButton.resetAnimation();
		this.newGameButton.resetAnimation();
		this.optionsButton.resetAnimation();

		this.continueButton.addAction(new FadeAction(0.5F));
		this.newGameButton.addAction(new FadeAction(0.5F));
		this.optionsButton.addAction(new FadeAction(0.5F));
	}

	/**
	 * Only stored; it applies when layoutButtons next runs, in build or onShow.
	 */
	public final void setThreeButtonLayout(boolean value) {
		this.threeButtonLayout = value;
	}

	protected void onTick() {
	}

	/**
	 * Sprites are created at the origin and positioned by layoutButtons at the end, which needs
	 * the title and options button to exist. Each button is given scene focus as it is added.
	 */
	public void build() {
		this.titleImage = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(146));
		this.scene.getLayer().add(this.titleImage);
		this.continueButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(148), 3, false, new ContinueButtonTask(this));
		this.scene.getLayer().add(this.continueButton);
		this.scene.setFocus(this.continueButton);
		this.newGameButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(176), 0, false, new NewGameButtonTask(this));
		this.scene.getLayer().add(this.newGameButton);
		this.scene.setFocus(this.newGameButton);
		this.optionsButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(147), 2, false, new OptionsButtonTask(this));
		this.scene.getLayer().add(this.optionsButton);
		this.scene.setFocus(this.optionsButton);

		this.shopPanel = new ShopPanel(this, new LeaderboardTask(this));
		this.shopPanel.buildUi();

		this.layoutButtons();
	}

	/**
	 * Closes a shop panel left open, re-runs layout and the fade-in, and shows an ad when
	 * StoreManager reports one loaded.
	 */
	protected void onShow() {
		super.onShow();

		if (this.shopPanel.isShowing()) {
			this.shopPanel.hide();
		}

		this.titleImage.resetAnimation();
		this.layoutButtons();
		this.fadeInButtons();

		if (StoreManager.instance.isAdLoaded()) {
			StoreManager.instance.showBestAvailableAd();
		}
	}

	protected void onHide() {
		super.onHide();
	}

	/**
	 * Gives focus back to the three buttons; NewGameActionTask clears it before opening the shop
	 * panel.
	 */
	public void onRefresh() {
		this.scene.setFocus(this.continueButton);
		this.scene.setFocus(this.newGameButton);
		this.scene.setFocus(this.optionsButton);
	}

	/**
	 * The back key is consumed and handled later by a posted MainMenuBackKeyTask; other keys go to
	 * BaseScreen.
	 */
	public boolean onKey(int keyCode, KeyEvent event) {
		boolean isHandled;
		// 4 is the back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameApp.handler.post(new MainMenuBackKeyTask(this));
			isHandled = true;
		} else {
			isHandled = super.onKey(keyCode, event);
		}

		return isHandled;
	}
}
