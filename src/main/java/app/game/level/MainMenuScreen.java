/*
 * Builds and runs the main menu. onCreate creates the scene, the logo background, the animated
 * sprites, the buttons and the toggles, places them with layoutScreen, and then builds the level
 * scene's list and the popup layers. onAttach makes the scene current and starts the title pulse,
 * the cloud sway and the frame animations; onDetach stops the loops and lays the screen out again.
 * Each button's tap runs a small task that holds this menu. A key passes through the open overlays
 * before the menu handles it.
 */
package app.game.level;

import android.content.Context;
import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.core.Market;
import widget.Button;
import app.game.ui.LevelButton;
import app.game.ui.TapButton;
import app.game.ui.ToggleButton;
import app.popup.RatePopup;
import app.popup.ShareScene;
import app.scene.GameScene;
import app.scene.Host;
import app.screen.PlayScreen;
import app.screen.ShopScreen;
import widget.ImageSprite;
import engine.core.Config;
import action.Drift;
import action.Interpolate;
import action.Loop;
import action.Parallel;
import engine.modifier.Scale;
import action.Sequence;
import engine.scene.Scene;
import engine.scene.background.SpriteNode;
import sprite.BackgroundLayer;
import sprite.TexturedSprite;
import texture.ButtonTexture;

/**
 * GameScene for the "Main Menu"
 */
public class MainMenuScreen extends GameScene {

	/**
	 * One display time for each frame of the character animation, given to setDurations in
	 * onAttach. The spark and leaf arrays below work the same way.
	 */
	private static final long[] characterFrameTimes = new long[] { 3000, 1000, 1000, 1000,
		1000, 3000, 80, 80, 80, 80, 80, 80 };
	private static final long[] sparkFrameTimes = new long[] { 1000, 800, 800,
		80, 100, 1000 };
	private static final long[] leafFrameTimes = new long[] { 800, 600, 600,
		600, 600, 100, 80, 600 };

	/**
	 * Each constructor call sets this, so it holds the newest menu. ResetStateTask reaches the
	 * play button through it, and it is null until a menu exists.
	 */
	public static MainMenuScreen instance = null;

	final ShareScene shareScene;
	/**
	 * MenuTimerScene checks this on its eleventh tick. When the market is not ready, a
	 * ResetStateTask is queued on it.
	 */
	final Market market;
	private Scene scene;

	/**
	 * The ad banner. Only in the large layout is it added to the scene and its height kept free at
	 * the bottom.
	 */
	private BackgroundLayer bannerSprite;
	private BackgroundLayer backgroundSprite;

	private LevelButton moreGamesButton;
	private BackgroundLayer logoSprite;
	private BackgroundLayer cloudSprite;
	private TexturedSprite characterSprite;

	private TexturedSprite leafSprite;

	private TexturedSprite sparkSprite;
	private BackgroundLayer titleSprite;
	private Button playButton;
	private LevelButton startButton;
	private LevelButton optionsButton;
	private LevelButton shopButton;
	/**
	 * These are package-visible so that ToggleSoundTask and ToggleMusicTask can set their state
	 * after a toggle. State 0 shows on and 1 shows off.
	 */
	ToggleButton soundToggle;
	ToggleButton musicToggle;
	private LevelButton rateButton;
	private LevelButton shareButton;

	private RatePopup rateLayer;
	ShopScreen moreGamesLayer;
	PlayScreen popupLayer;

	/**
	 * The level scene with the scrolling page list. onCreate activates it and builds its list,
	 * StartGameTask starts it, and this menu prepares, stops and disposes it.
	 */
	final LevelScene gameScene;

	public MainMenuScreen( final Host host, final Context context,
								  final Config engine ) {
		super( host, context, engine );
		instance = this;

		gameScene = new LevelScene( this, context, this.engine );
		shareScene = new ShareScene( this, context, this.engine );
		market = new Market( "com.example.arcadegame", 18, 0 );
	}

	/**
	 * True only when an ad is loaded and the screen is wider than 300. A 320-wide screen with an
	 * ad qualifies; a 240-wide screen never does.
	 */
	private boolean isLargeLayout() {
		return StoreManager.instance.isAdLoaded()
			  && viewport.getScreenWidth() > 300.0f;
	}

	/**
	 * Each position depends on an earlier one, so the order matters. The title comes first, then
	 * the background and cloud from the title, then start from the cloud, then options, rate and
	 * more games each below the one before; the bottom row runs share, sound, music. onCreate
	 * calls this once every sprite exists, and onDetach calls it after the loops are cleared.
	 */
	private void layoutScreen() {
		// In the large layout this is the height above the banner; otherwise it is the whole
		// screen height. The bottom row sits against it.
		final float screenHeight =
			  viewport.getScreenHeight() - ( isLargeLayout()
					? bannerSprite.getHeight() : 0.0f );

		float itemMargin;

		// The gap between stacked buttons is 18% or 20% of the start button height; a height of 100
		// gives 18 or 20.
		if ( isLargeLayout() ) {
			itemMargin = startButton.getHeight() * 0.18f;
		} else {
			itemMargin = startButton.getHeight() * 0.20f;
		}

		titleSprite.setPosition(
			(viewport.getScreenWidth() - titleSprite.getBaseWidth()) / 2.0f,
			15.0f * GameApp.scale );

		backgroundSprite.setPosition(
			0.0f, titleSprite.getY() );

		// The cloud overlaps the bottom of the title by 35% of its own height. A title at y 15
		// with height 100 and a cloud of height 200 put the cloud at 115 - 70 = 45.
		cloudSprite.setPosition(
			(viewport.getScreenWidth() - cloudSprite.getWidth()) / 2.0f,
			(titleSprite.getY() + titleSprite.getHeight()) - (
				  cloudSprite.getHeight() * 0.35f ) );

		// The start button sits 60% into the spare cloud height: a cloud of 200 and a button of 100
		// give an offset of 60.
		startButton.setPosition(
			(viewport.getScreenWidth() - startButton.getWidth()) / 2.0f,
			cloudSprite.getY() + ((cloudSprite.getHeight()
				  - startButton.getHeight()) * 0.6f) );

		// Options, rate and more games stack below start, one itemMargin apart.
		optionsButton.setPosition(
			(viewport.getScreenWidth() - optionsButton.getWidth()) / 2.0f,
			startButton.getY() + startButton.getHeight() + itemMargin );

		rateButton.setPosition(
			(viewport.getScreenWidth() - rateButton.getWidth()) / 2.0f,
			optionsButton.getY() + optionsButton.getHeight() + itemMargin );

		moreGamesButton.setPosition(
			(viewport.getScreenWidth() - moreGamesButton.getWidth()) / 2.0f,
			(rateButton.getY() + rateButton.getHeight()) + itemMargin );

		// The shop button and the three animated sprites sit at fixed scaled offsets from the
		// logo. They therefore follow the logo, which onCreate centres vertically.
		shopButton.setPosition( 2.0f * GameApp.scale,
			logoSprite.getY() + 537.0f * GameApp.scale );

		final float toggleMargin = soundToggle.getHeight() * 0.15f;

		// The top of the row is 1.15 toggle heights above the usable bottom, which leaves 0.15 of
		// a height below it. A height of 60 and a screenHeight of 800 give y 731.
		final float buttonsY = screenHeight - ( 1.15f
			  * soundToggle.getHeight() );

		// Three items as wide as shareButton plus three margins, so the row ends one margin from
		// the right edge: width 480, item 60 and margin 9 give x 273 and an end at 471.
		final float totalButtonsWidth = ( 3 * shareButton.getWidth() )
			  + ( 3 * toggleMargin );

		final float buttonsX = viewport.getScreenWidth() - totalButtonsWidth;

		final float characterX = logoSprite.getX() + 32.0f * GameApp.scale;
		final float characterY = logoSprite.getY() + 659.0f * GameApp.scale;

		characterSprite.setPosition( characterX, characterY );

		sparkSprite.setPosition(
			characterSprite.getX() - 25.0f * GameApp.scale,
			characterSprite.getY() - 357.0f * GameApp.scale );

		leafSprite.setPosition(
			characterSprite.getX() + 373.0f * GameApp.scale,
			characterSprite.getY() - 437.0f * GameApp.scale );

		shareButton.setPosition( buttonsX, buttonsY );

		soundToggle.setPosition(
			shareButton.getX() + shareButton.getWidth() + toggleMargin,
			buttonsY );

		musicToggle.setPosition(
			toggleMargin + (soundToggle.getX() + soundToggle.getWidth()),
			buttonsY );
	}

	@Override
	public boolean onKey( final int keyCode, final KeyEvent event ) {
		boolean handled = true;

		// The key goes to the first active overlay that consumes it, in this order: play popup,
		// rate, more games, share (it may be open over the level scene), level scene. Only if none
		// consumes it does the menu handle it.
		if ( (popupLayer == null || !popupLayer.isActive()
			  || !popupLayer.onKey( keyCode, event )) &&
			  ( rateLayer == null || !rateLayer.isActive()
					|| !rateLayer.onKey( keyCode, event ) ) &&
			  ( moreGamesLayer == null || !moreGamesLayer.isActive()
					|| !moreGamesLayer.onKey( keyCode, event ) ) &&
			  ( shareScene == null || !shareScene.isActive()
					|| !shareScene.onKey( keyCode, event ) ) &&
			  ( gameScene == null || !gameScene.isActive()
					|| !gameScene.onKey( keyCode, event ) ) ) {

			// If no overlay takes the key, Back opens the rate popup when the popup may show and
			// is not already open. Any other key, and Back in any other case, goes to GameScene.
			// rateLayer has no null check here, so onCreate must have run.
			if ( keyCode == KeyEvent.KEYCODE_BACK &&
				  !rateLayer.isActive() && rateLayer.canShow() ) {
				rateLayer.show();
			} else {
				handled = super.onKey( keyCode, event );
			}
		}

		return handled;
	}

	/**
	 * The loops start from the positions that layoutScreen set. This is why onDetach clears them
	 * before laying the screen out again.
	 */
	@Override
	protected void onAttach() {
		engine.setScene( scene );

		// The title pulse is two Scale steps of 1.5 each, one from GameApp.scale up to 1.05 times
		// it and one back, repeated by Loop.
		final Scale scale1 = new Scale( 1.5f, GameApp.scale,
			  GameApp.scale * 1.05f, GameApp.scale, GameApp.scale );

		final Scale scale2 = new Scale( 1.5f, GameApp.scale * 1.05f,
			  GameApp.scale, GameApp.scale, GameApp.scale );

		final Sequence scaleSequence = new Sequence( scale1, scale2 );
		titleSprite.addAction( new Loop( scaleSequence ) );

		// In the cloud sway, x moves 4% of the width left, across to 4% right and back home, while
		// y does the same with 4% of the height. Parallel runs both and Loop repeats them. A width
		// of 500 swings x by 20 each way.
		final Interpolate x1 = new Interpolate( 0.9f, cloudSprite.getX(),
			  cloudSprite.getX() - (cloudSprite.getWidth() * 0.04f) );

		final Interpolate x2 = new Interpolate( 1.8f,
			  cloudSprite.getX() - (cloudSprite.getWidth() * 0.04f),
			  cloudSprite.getX() + (cloudSprite.getWidth() * 0.04f) );

		final Interpolate x3 = new Interpolate( 0.9f,
			  cloudSprite.getX() + (cloudSprite.getWidth() * 0.04f),
			  cloudSprite.getX() );

		final Drift y1 = new Drift( 0.8f, cloudSprite.getY(),
			  cloudSprite.getY() + (cloudSprite.getHeight() * 0.04f) );

		final Drift y2 = new Drift( 1.6f,
			  cloudSprite.getY() + (cloudSprite.getHeight() * 0.04f),
			  cloudSprite.getY() - (cloudSprite.getHeight() * 0.04f) );

		final Drift y3 = new Drift( 0.8f,
			  cloudSprite.getY() - (cloudSprite.getHeight() * 0.04f),
			  cloudSprite.getY() );

		final Parallel parallel = new Parallel( new Sequence( x1, x2, x3 ),
			  new Sequence( y1, y2, y3 ) );

		cloudSprite.addAction( new Loop( parallel ) );
		characterSprite.setDurations( characterFrameTimes );
		sparkSprite.setDurations( sparkFrameTimes );
		leafSprite.setDurations( leafFrameTimes );

		soundToggle.setState(
			SoundConfig.INSTANCE.isSoundOn() ? 0 : 1 );

		musicToggle.setState(
			SoundConfig.INSTANCE.isMusicOn() ? 0 : 1 );
	}

	@Override
	protected void onDetach() {
		// onAttach starts the title and cloud loops from the laid-out places again.
		titleSprite.clearActions();
		cloudSprite.clearActions();
		layoutScreen();
	}

	@Override
	protected void onPrepare() {
		gameScene.prepare();
		shareScene.prepare();
	}

	/**
	 * Stops the child scenes and updates each popup layer. onCreate must have built those layers
	 * first.
	 */
	@Override
	protected void onRelease() {
		gameScene.stop();
		shareScene.stop();

		popupLayer.update();
		rateLayer.update();
		moreGamesLayer.update();
	}

	/**
	 * Sprites are created at 0,0 and placed by layoutScreen near the end, which needs all of them
	 * to exist. The level scene's list and the popup layers come after the layout.
	 */
	@Override
	protected void onCreate() {
		scene = new MenuTimerScene( this, 1 );

		logoSprite = new ImageSprite( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 101 ) );

		bannerSprite = new TapButton( this );

		// The logo is centred in the height above the banner. This counts the banner whenever an
		// ad is loaded, but the banner joins the scene only in the large layout.
		final float bannerHeight = (StoreManager.instance.isAdLoaded())
			  ? bannerSprite.getHeight() : 0.0f;

		logoSprite.setPosition( 0.0f,
			( viewport.getScreenHeight() - bannerHeight
				  - logoSprite.getHeight() ) / 2.0f );

		scene.setBackground( new SpriteNode( logoSprite ) );

		if ( isLargeLayout() ) {
			bannerSprite.setPosition( 0.0f,
				viewport.getScreenHeight() - bannerSprite.getHeight() );

			scene.getLayer().addChild( bannerSprite );
			scene.add( bannerSprite );
		}

		cloudSprite = new ImageSprite( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 180 ) );

		cloudSprite.setAlpha( 0.3f );
		scene.getLayer().addChild( cloudSprite );

		ButtonTexture animation = TextureConfig.INSTANCE
			  .getAnimation( 190 );

		// Each animated sprite takes its size from its frame dimensions, pivots at 0,0 and scales
		// by GameApp.scale. The offsets in layoutScreen therefore apply to its corner.
		characterSprite = new TexturedSprite( 0.0f, 0.0f, animation,
			  TextureConfig.INSTANCE.getDimension( animation.getFrameWidth(),
					animation.getFrameHeight() ) );

		characterSprite.setPivot( 0.0f, 0.0f );
		characterSprite.setScale( GameApp.scale );
		scene.getLayer().addChild( characterSprite );

		animation = TextureConfig.INSTANCE
			  .getAnimation( 191 );

		sparkSprite = new TexturedSprite( 0.0f, 0.0f, animation,
			  TextureConfig.INSTANCE.getDimension( animation.getFrameWidth(),
					animation.getFrameHeight() ) );

		sparkSprite.setPivot( 0.0f, 0.0f );
		sparkSprite.setScale( GameApp.scale );
		scene.getLayer().addChild( sparkSprite );

		animation = TextureConfig.INSTANCE
			  .getAnimation( 192 );

		leafSprite = new TexturedSprite( 0.0f, 0.0f, animation,
			  TextureConfig.INSTANCE.getDimension( animation.getFrameWidth(),
					animation.getFrameHeight() ) );

		leafSprite.setPivot( 0.0f, 0.0f );
		leafSprite.setScale( GameApp.scale );
		scene.getLayer().addChild( leafSprite );

		titleSprite = new BackgroundLayer( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 132 ) );

		titleSprite.setPivot( titleSprite.getBaseWidth() * 0.5f, 0.0f );
		titleSprite.setScale( GameApp.scale );
		scene.getLayer().addChild( titleSprite );

		backgroundSprite = new ImageSprite( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 179 ) );

		scene.getLayer().addChild( backgroundSprite );

		playButton = new GameIconButton( this, TextureConfig.INSTANCE
			  .getTexture( 114 ) );

		scene.getLayer().addChild( playButton );
		scene.add( playButton );

		// The tap actions are: start runs StartGameTask, options RatePopupRefreshTask, rate
		// OpenMarketTask, share OpenMoreGamesTask, more games ShowShareTask and shop
		// MoreGamesRefreshTask. Each task holds this menu.
		startButton = new LevelButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 133 ), 1,
			  new StartGameTask( this ) );

		scene.getLayer().addChild( startButton );
		scene.add( startButton );

		optionsButton = new LevelButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 134 ), 3,
			  new RatePopupRefreshTask( this ) );

		scene.getLayer().addChild( optionsButton );
		scene.add( optionsButton );

		rateButton = new LevelButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 138 ), 3,
			  new OpenMarketTask( this ) );

		scene.getLayer().addChild( rateButton );
		scene.add( rateButton );

		soundToggle = new ToggleButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getAnimation( 136 ), 0, 3, false,
			  new ToggleSoundTask( this ) );

		scene.getLayer().addChild( soundToggle );
		scene.add( soundToggle );

		musicToggle = new ToggleButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getAnimation( 137 ), 1, 2, false,
			  new ToggleMusicTask( this ) );

		scene.getLayer().addChild( musicToggle );
		scene.add( musicToggle );

		shareButton = new LevelButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 139 ), 5, false,
			  new OpenMoreGamesTask( this ) );

		scene.getLayer().addChild( shareButton );
		scene.add( shareButton );

		moreGamesButton = new LevelButton( 0, 0, TextureConfig.INSTANCE
			  .getTexture( 140 ), 3,
			  new ShowShareTask( this ) );

		scene.getLayer().addChild( moreGamesButton );
		scene.add( moreGamesButton );

		shopButton = new LevelButton( 0.0f, 0.0f, TextureConfig.INSTANCE
			  .getTexture( 135 ), 3, false,
			  new MoreGamesRefreshTask( this ) );

		scene.getLayer().addChild( shopButton );
		scene.add( shopButton );

		// The layout runs once every sprite exists, and the level scene's list is built after
		// activate. popupLayer is created before moreGamesLayer, whose PopupRefreshTask shows it.
		layoutScreen();
		gameScene.activate();
		gameScene.createScrollList();
		shareScene.activate();
		popupLayer = new PlayScreen( this, viewport );
		popupLayer.rebuild();
		rateLayer = new RatePopup( this, viewport );
		rateLayer.rebuild();
		moreGamesLayer = new ShopScreen( this, viewport,
			  new PopupRefreshTask( this ) );

		moreGamesLayer.rebuild();
	}

	@Override
	protected void onDestroy() {
		gameScene.dispose();
		shareScene.dispose();
		scene = null;
	}

	@Override
	public Scene getScene() {
		return scene;
	}

	public final Button getPlayButton() {
		return playButton;
	}

	public final Host getShareScene() {
		return shareScene;
	}

}
