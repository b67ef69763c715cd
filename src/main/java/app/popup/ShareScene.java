package app.popup;

import android.content.Context;
import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import app.action.Browser;
import app.ads.TextureConfig;
import app.core.Filter;
import app.core.Mode;
import app.core.PosterInfo;
import app.game.ui.LevelButton;
import app.scene.GameScene;
import app.scene.Host;
import engine.core.Config;
import engine.scene.Scene;
import widget.ImageSprite;

/**
 * The more-games scene: the title (131) over one row (129) per game that the promo mode offers;
 * a tap on a row opens that game's link, back (117 or the key) returns to the scene that opened it.
 */
public class ShareScene extends GameScene {
	public static ShareScene instance = null;

	private Scene scene;
	private Mode mode = Mode.NORMAL;
	private ImageSprite title;
	private LevelButton backButton;

	public ShareScene(Host host, Context context, Config engine) {
		super(host, context, engine);
		instance = this;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	@Override
	protected void onCreate() {
		title = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(131));
		title.setPosition((viewport.getWidth() - title.getWidth()) / 2, 10 * GameApp.scale);
		backButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(117), 0, false, this::returnToMenu);
		backButton.setPosition(viewport.getWidth() - backButton.getWidth() * 1.05f, viewport.getHeight() - backButton.getHeight() * 1.05f);
	}

	/** The rows are built anew on each opening, from the games the mode offers then. */
	@Override
	protected void onAttach() {
		scene = new Scene(1);
		scene.setBackground(new engine.scene.background.SpriteNode(new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(101))));
		scene.getLayer().addChild(title);
		scene.getLayer().addChild(backButton);
		scene.add(backButton);
		float y = title.getY() + title.getHeight() * 1.2f;
		PosterInfo first = null;
		for (int i = 0; i < 4; i++) {
			final PosterInfo game = mode.nextPoster();
			// The mode hands out its games in turn; the list ends when the first comes round again.
			if (game == first) {
				break;
			}
			first = first == null ? game : first;
			game.prepare();
			if (game.image == null || game.kind == 18 || Filter.isBlocked(game.key)) {
				continue;
			}
			LevelButton row = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(129), 1, false, () -> Browser.openUrl(game.url));
			row.setPosition((viewport.getWidth() - row.getWidth()) / 2, y);
			// The game's poster, scaled to a square icon inside the row.
			float side = row.getHeight() * 0.8f;
			ImageSprite icon = new ImageSprite(row.getX() + row.getHeight() * 0.1f, y + row.getHeight() * 0.1f, game.image,
				  TextureConfig.INSTANCE.getDimension(side, side));
			scene.getLayer().addChild(row);
			scene.getLayer().addChild(icon);
			scene.add(row);
			y += row.getHeight() * 1.1f;
		}
		engine.setScene(scene);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToMenu();
			return true;
		}
		return false;
	}
}
