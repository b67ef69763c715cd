package app.screen;

import android.view.KeyEvent;

import action.DelayAction;
import action.FadeAction;
import action.Sequence;
import app.ads.SoundConfig;
import app.ads.TextureConfig;
import app.core.PosterInfo;
import app.game.level.LevelScreen;
import app.game.ui.LevelButton;
import app.layers.SpriteLayer;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Game;
import data.LevelInfo;
import render.RenderContext;
import sprite.BackgroundLayer;
import sprite.TexturedSprite;
import text.TextLabel;
import widget.ImageSprite;

/**
 * Level passed panel. The banner (145) shows first; then retry and next, then shop and quit fade
 * in, and the stars earned pop in (StaggerTask). Score and best score rows sit above the stars.
 */
public class ResultScreen extends BaseScreen {
	SpriteLayer layer;
	BackgroundLayer passedTitle;
	LevelButton retryButton;
	LevelButton nextButton;
	LevelButton shopButton;
	LevelButton quitButton;
	private LevelButton[] buttons;
	private TextLabel scoreLabel;
	private TextLabel bestLabel;
	final TexturedSprite[] stars = new TexturedSprite[3];
	int starCount;
	ShopPanel shopPanel;

	public ResultScreen(Game game, RenderContext viewport) {
		super(game, viewport);
	}

	/** Best is the higher of this score and the best from before this run. */
	public void setResults(int score, int stars, int previousBest) {
		scoreLabel.setValue(score);
		bestLabel.setValue(Math.max(score, previousBest));
		starCount = stars;
	}

	/**
	 * Called after show(): starts the banner, which leads into the buttons and stars. A score above
	 * the server's for the level clears its rank, so the level list sends it again.
	 */
	public void setLevelResult(int level, LevelInfo info, int score) {
		if (score > info.getServerScore()) {
			info.setRank(-1);
		}
		passedTitle.runAction(new Sequence(new IntroCallback(this), new FadeAction(0.3f), new DelayAction(0.7f)));
	}

	public void setRetryVisible(boolean visible) {
		retryButton.setVisible(visible);
	}

	public void setNextVisible(boolean visible) {
		nextButton.setVisible(visible);
	}

	/** No poster slot on this panel; promo posters are shown by the splash only. */
	public void handle(PosterInfo poster) {
	}

	/** Stars pop in one by one (StaggerTask). */
	void popInStars() {
		new StaggerTask(this).run();
	}

	/** The score rows fade in. */
	void fadeInScores() {
		scoreLabel.runAction(new FadeAction(0.3f));
		bestLabel.runAction(new FadeAction(0.3f));
	}

	private LevelButton button(int texture, int color, Runnable task) {
		LevelButton b = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(texture), color, false, task);
		layer.add(b);
		scene.addInput(b);
		return b;
	}

	private TextLabel row(int texture, float y) {
		BackgroundLayer title = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(texture));
		title.setPosition(viewport.getWidth() / 2 - title.getWidth(), y);
		layer.add(title);
		TextLabel label = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
		label.setScaleCenter(0, 0);
		label.setScale(0.6f * GameApp.scale);
		label.setPosition(viewport.getWidth() / 2, y);
		layer.add(label);
		return label;
	}

	@Override
	protected void build() {
		layer = scene.getFrontLayer();
		float h = getContentHeight();
		passedTitle = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(145));
		passedTitle.setPosition((viewport.getWidth() - passedTitle.getWidth()) / 2, h * 0.15f);
		scoreLabel = row(149, h * 0.3f);
		bestLabel = row(150, h * 0.38f);
		for (int i = 0; i < 3; i++) {
			stars[i] = new TexturedSprite(0, 0, TextureConfig.INSTANCE.getTiledTexture(168));
			stars[i].setScaleCenter(stars[i].getWidth() / 2, stars[i].getHeight() / 2);
			stars[i].setPosition(viewport.getWidth() / 2 + (i - 1.5f) * stars[i].getWidth() * 1.2f, h * 0.46f);
			layer.add(stars[i]);
		}
		retryButton = button(148, 3, () -> GameApp.handler.post(() -> {
			hide();
			((LevelScreen) game).retryLevel();
		}));
		nextButton = button(151, 1, () -> GameApp.handler.post(() -> {
			hide();
			((LevelScreen) game).nextLevel();
		}));
		shopButton = button(176, 0, () -> GameApp.handler.post(() -> {
			if (!shopPanel.isShowing()) {
				for (LevelButton b : buttons) {
					scene.removeInput(b);
				}
				shopPanel.show();
			}
		}));
		quitButton = button(147, 2, new ScreenRef(this));
		buttons = new LevelButton[] { retryButton, nextButton, shopButton, quitButton };
		float gap = retryButton.getWidth() * 0.1f;
		retryButton.setPosition(viewport.getWidth() / 2 - gap - retryButton.getWidth(), h * 0.6f);
		nextButton.setPosition(viewport.getWidth() / 2 + gap, h * 0.6f);
		shopButton.setPosition(retryButton.getX(), h * 0.6f + retryButton.getHeight() * 1.3f);
		quitButton.setPosition(nextButton.getX(), shopButton.getY());
		shopPanel = new ShopPanel(this, new ResumeTask(this));
		shopPanel.buildUi();
	}

	@Override
	protected void onShow() {
		super.onShow();
		if (shopPanel.isShowing()) {
			shopPanel.hide();
		}
		layer.remove(passedTitle);
		layer.add(passedTitle);
		passedTitle.setAlpha(0);
		passedTitle.clearActions();
		for (LevelButton b : buttons) {
			b.setAlpha(0);
			b.clearActions();
		}
		for (TexturedSprite star : stars) {
			star.setAlpha(0);
			star.clearActions();
		}
		scoreLabel.setAlpha(0);
		bestLabel.setAlpha(0);
	}

	@Override
	public void onRefresh() {
		for (LevelButton b : buttons) {
			scene.addInput(b);
		}
	}

	@Override
	protected void onTick() {
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameApp.handler.post(new BackTask(this));
			return true;
		}
		return super.onKey(keyCode, event);
	}
}
