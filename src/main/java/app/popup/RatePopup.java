package app.popup;

import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import app.action.Browser;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.core.Mode;
import app.game.ui.LevelButton;
import app.screen.BaseScreen;
import core.Game;
import render.RenderContext;
import sprite.BackgroundLayer;
import widget.ImageSprite;

/**
 * The rate popup (187), offered by the menu on back until the player has rated: rate (188) opens
 * the market page, not now (189) leaves the app, back closes the popup.
 */
public class RatePopup extends BaseScreen {
	public static RatePopup instance = null;

	private BackgroundLayer panel;
	private LevelButton rateButton;
	private LevelButton laterButton;

	public RatePopup(Game game, RenderContext viewport) {
		super(game, viewport);
		instance = this;
	}

	/** The profile's "rated" flag (set by the menu's rate button too) is not set yet. */
	public boolean canShow() {
		return !StoreManager.instance.getProfile().isRated();
	}

	/** The popup looks the same in every promo mode. */
	public void setMode(Mode mode) {
	}

	@Override
	protected void onTick() {
	}

	@Override
	protected void build() {
		panel = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(187));
		panel.setPosition((getScreenWidth() - panel.getWidth()) / 2, (getContentHeight() - panel.getHeight()) / 2);
		scene.getMainLayer().add(panel);
		rateButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(188), 3, false, () -> {
			StoreManager.instance.getProfile().setRated();
			Browser.openUrl("market://details?id=" + GameApp.instance.getPackageName());
			hide();
		});
		laterButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(189), 2, false, () -> {
			hide();
			GameApp.instance.finish();
		});
		// The two buttons share the panel's bottom row, one third of the spare width apart.
		float gap = (panel.getWidth() - rateButton.getWidth() - laterButton.getWidth()) / 3;
		float y = panel.getY() + panel.getHeight() - 1.4f * rateButton.getHeight();
		rateButton.setPosition(panel.getX() + gap, y);
		laterButton.setPosition(panel.getX() + 2 * gap + rateButton.getWidth(), y);
		scene.getMainLayer().add(rateButton);
		scene.getMainLayer().add(laterButton);
		scene.registerButton(rateButton);
		scene.registerButton(laterButton);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hide();
			return true;
		}
		return super.onKey(keyCode, event);
	}
}
