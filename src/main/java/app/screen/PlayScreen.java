package app.screen;

import android.view.KeyEvent;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.game.ui.LevelButton;
import billing.CompletionRequest;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Game;
import widget.ImageSprite;
import render.RenderContext;
import sprite.BackgroundLayer;
import text.TextLabel;

/**
  Panel with a header, a score label, six level buttons, a footer and
  play/pause/menu buttons.
*/
public class PlayScreen extends BaseScreen {

	/**
	 * The most recently created instance.
	 */
	static public PlayScreen instance = null;

	/**
	 * The panel background.
	 */
	private BackgroundLayer panel;

	/**
	 * The panel header.
	 */
	private BackgroundLayer header;

	/**
	 * The title for the panel.
	 */
	private BackgroundLayer title;

	/**
	 * The label showing the score.
	 */
	TextLabel scoreLabel;

	/**
	 * The panel footer.
	 */
	BackgroundLayer footer;

	/**
	 * The level buttons.
	 */
	private LevelButton[] levelButtons = new LevelButton[6];

	/**
	 * The panel buttons.
	 */
	LevelButton playButton;

	/**
	 * The panel buttons.
	 */
	LevelButton pauseButton;

	/**
	 * The panel buttons.
	 */
	LevelButton menuButton;

	/**
	 * When true, hiding goes through the base class; when false, the next hide
	 * only restores the saved scene.
	 */
	private boolean suppressHide = true;

	/**
	Create a new panel.

	@param game The game shared instance.
	@param viewport the render viewport
	*/
	public PlayScreen(Game game, RenderContext viewport) {
		super(game, viewport);
		// Each new panel overwrites the static reference, so the last one constructed wins.
		instance = this;
	}

	/**
	 Starts a purchase for the given index.

	 @param level the level index
	*/
	final void startLevel(int level) {
		/* Change the request handler */
		StoreManager.instance.setCompletionListener(new CompletionRequest(new ShowPanelTask(this), null, null));

		// The listener is set before the purchase is posted to the UI thread, so its completion
		// runs ShowPanelTask. The level index doubles as the purchase index.
		GameApp.instance.runOnUiThread(new SelectLevelTask(this, level));
	}

	/**
	 Lay out children in the header.

	 Called again whenever the score label's value changes.
	*/
	final void layoutHeader() {
		/* Layout the header center on the panel */
		float width = title.getWidth() * 0.8f + header.getWidth() + title.getWidth()
						+ scoreLabel.getWidth();
		// The total row width is title * 0.8 + header + title + score. For example, 40 * 0.8 + 100
		// + 40 + 60 = 232, which is centered in the panel width.
		float x = panel.getX();

		// The header sits 55 * scale below the panel's y.
		header.setPosition(x + (panel.getWidth() - width) / 2.0f,
								   panel.getY() + 55.0f * GameApp.scale);

		/* Layout the elements in the header */
		title.setPosition(header.getX() + header.getWidth() + title.getWidth() * 0.8f,
								  header.getY() + (header.getHeight() - title.getHeight()) / 2.0f);

		// The score label follows the title, with its bottom edge aligned to the title's bottom
		// edge.
		scoreLabel.setPosition(title.getX() + title.getWidth(),
							   title.getY() + title.getHeight() - scoreLabel.getHeight());
	}

	/**
	 Layout the buttons.

	 The level buttons are arranged in two columns under the header.
	*/
	private void layoutButtons() {
		/* Layout the header */
		layoutHeader();

		/* Layout the rest */
		float top = header.getY() + header.getHeight() + 16 * GameApp.scale;

		/* Layout the boxes under the header */
		float width = levelButtons[0].getWidth();
		float height = levelButtons[0].getHeight();

		// Six buttons form three rows of two: row = i / 2, col = i % 2.
		for (int i = 0; i < levelButtons.length; i++) {
			int row = i / 2;
			int col = i % 2;

			// x = panel x + 51s + col * (w + 25s). With scale 1 and width 100, column 1 starts at
			// panel x + 176.
			float x = panel.getX() + 51 * GameApp.scale + col * (width + 25 * GameApp.scale);

			levelButtons[i].setPosition(x, top + row * (height + 25 * GameApp.scale));
		}

		/* Layout the footer */
		footer.setPosition(panel.getX() + (panel.getWidth() - footer.getWidth()) / 2.0f,
				   levelButtons[levelButtons.length - 1].getY() + height + 25 * GameApp.scale);

		// The menu row sits 1.2 menu-button heights above the panel bottom.
		float y = panel.getY() + panel.getHeight() - menuButton.getHeight() * 1.2f;
		// The leftover width is split into three equal gaps: left, middle and right. A 600 panel
		// with two 150 buttons gives 100.
		float spacing = (panel.getWidth() - pauseButton.getWidth() - menuButton.getWidth()) / 3.0f;

		menuButton.setPosition(panel.getX() + spacing, y);
		// The pause button starts one gap after the menu button's right edge and is vertically
		// centered on it.
		pauseButton.setPosition(spacing + (panel.getX() + spacing + menuButton.getWidth()),
								y - (pauseButton.getHeight() - menuButton.getHeight()) / 2.0f);

		/* Place the button at the bottom right */
		float dx = playButton.getWidth() * 0.2f;
		float dy = playButton.getHeight() * 0.2f;

		// The play button is inset by 20% of its own size from the panel's bottom-right corner.
		playButton.setPosition(panel.getX() + panel.getWidth() - dx - playButton.getWidth(),
							   panel.getY() + panel.getHeight() - dy - playButton.getHeight());
	}

	/**
	 Sets the request handler that refreshes the score, then requests coins.
	*/
	final void restartLevel() {
		/* Change the request handler */
		StoreManager.instance.setCompletionListener(new CompletionRequest(new RefreshTask(this), null, null));

		// The listener is set first, so completion of the coin request runs RefreshTask.
		GameApp.instance.requestCoins();
	}

	/* ==================== OVERRIDES ==================== */

	/**
	 * @param keyCode the key code
	 * @param event the key event
	 * @return true if consumed
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		/* Hide on back */
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here. The hide is posted to the game thread instead of
			// running on the calling thread.
			GameApp.instance.runOnGameThread(new ResumeGameTask(this));
			return true;
		}
		return super.onKey(keyCode, event);
	}

	@Override
	protected void onTick() {

	}

	/**
	 Builds the play screen.

	 <ul>
	 <li>panel - the panel background</li>
	 <li>header - the panel header</li>
	 <li>title - the header's title</li>
	 <li>scoreLabel - the score</li>
	 <li>footer - the panel's footer</li>
	 <li>playButton, pauseButton, menuButton - the panel buttons</li>
	 </ul>
	*/
	@Override
	public void build() {

		// The panel is centered on the full viewport height, not the content height.
		panel = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(119));
		panel.setPosition((viewport.getWidth() - panel.getWidth()) / 2.0f,
					  (viewport.getHeight() - panel.getHeight()) / 2.0f);
		scene.getFrontLayer().addEffect(panel);

		header = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(120));
		scene.getFrontLayer().addEffect(header);

		title = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(109));
		scene.getFrontLayer().addEffect(title);

		/* Create the score label */
		scoreLabel = new ScoreLabel(this, SoundConfig.INSTANCE.getFont(0), "x", 0.5f);
		scoreLabel.setOrigin(0, 0);
		scoreLabel.setScale(0.7f * GameApp.scale);
		scene.getFrontLayer().addEffect(scoreLabel);

		footer = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(238));
		// The footer starts transparent; ShowPanelInnerTask fades it in.
		footer.setAlpha(0);
		scene.getFrontLayer().addEffect(footer);

		for (int i = 0; i < levelButtons.length; i++) {
			// Level button textures are consecutive ids starting at 230, one per index.
			levelButtons[i] = new LevelButton(0, 0,
											  TextureConfig.INSTANCE.getTexture(230 + i),
											  3, false, new LevelTask(this, i));

			scene.getFrontLayer().addEffect(levelButtons[i]);
			scene.addInput(levelButtons[i]);
		}

		// The play button gets no input here. ShowPanelInnerTask adds it when it swaps the
		// buttons.
		playButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(127), 3, new PauseTask(this));

		scene.getFrontLayer().addEffect(playButton);

		pauseButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(237), 3, new ReplayTask(this));

		scene.getFrontLayer().addEffect(pauseButton);

		menuButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(208),
											 3, false, new MenuTask(this));

		scene.getFrontLayer().addEffect(menuButton);

		// Layout reads sizes from every sprite, so it must run after all of them are created.
		layoutButtons();

		/* Remove the ad banner from this screen */
		if (StoreManager.instance.isAdLoaded()) {
			// This removes only what the base constructor attached under the same ad-loaded check.
			scene.getBackLayer().removeEffect(banner);
			scene.removeInput(banner);
		}
	}

	@Override
	protected void onShow() {
		// super runs first, so the game is notified before ads refresh.
		super.onShow();

		/* Refresh ads when showing panel */
		if (StoreManager.instance.getProfile().needsRefresh()) {
			StoreManager.instance.refreshAds();
		}

		/* Set the label */
		scoreLabel.setAlignment(0);
		// The score is re-read on every show. ScoreLabel re-lays out the header when the value
		// changes.
		scoreLabel.setValue(StoreManager.instance.getProfile().getCoins());

		// These lines restore the pause and menu state, undoing any earlier ShowPanelInnerTask
		// swap.
		footer.setAlpha(0);
		playButton.setVisible(false);
		pauseButton.setVisible(true);
		menuButton.setVisible(true);

		/* Enable input for the visible buttons */
		scene.addInput(pauseButton);
		scene.addInput(menuButton);

		// Layout runs again because the score label's width may have changed.
		layoutButtons();
	}

	@Override
	protected void onHide() {
		// On the normal path the base notifies the game. After markHidden(), one hide instead
		// pushes the saved scene with the flags show() used, after hide() already pushed it. The
		// flag is then reset, so only that single hide is affected.
		if (suppressHide) {
			super.onHide();
		} else {
			/* Restore the saved scene without notifying the game */
			if (savedScene != null) {
				game.getCurrentScene().pushScene(savedScene, false, true, true);
			}
			suppressHide = true;
		}

		/* Remove the button inputs */
		scene.removeInput(playButton);
		// All three buttons are removed, whichever state the panel was in.
		scene.removeInput(pauseButton);
		scene.removeInput(menuButton);

		/* Show interstitial ad when hiding panel */
		if (StoreManager.instance.getProfile().needsRefresh()) {
			// The interstitial appears only when the controller needs a refresh. Clearing the
			// listener afterwards means later purchase results reach no panel task.
			StoreManager.instance.showAdmobInterstitial();
		}

		/* Clear the request handler */
		StoreManager.instance.setCompletionListener((CompletionRequest)(null));
	}

	/**
	 * Makes the next hide only restore the saved scene.
	 */
	public void markHidden() {
		// This affects only the next hide; onHide() sets the flag back.
		suppressHide = false;
	}

}
