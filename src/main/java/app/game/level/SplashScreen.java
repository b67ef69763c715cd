/*
 * onPrepare loads the splash logo texture. onCreate centres the logo on a white scene and posts
 * LoadTask, which loads the resources and then either calls addPoster or starts the main menu. The
 * constructor creates the main menu up front so that LoadTask and the poster tasks can reach it.
 * Key presses go to the main menu first while it is active.
 */
package app.game.level;

import android.content.Context;
import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import action.DelayAction;
import app.ads.TextureConfig;
import app.core.PosterInfo;
import app.game.ui.LevelButton;
import app.scene.GameScene;
import app.scene.Host;
import widget.ImageSprite;
import engine.buffer.Cache;
import engine.core.Config;
import engine.scene.Scene;
import engine.scene.background.Color;
import sprite.BackgroundLayer;
import engine.texture.Format;
import engine.texture.GlTexture;
import texture.Texture;
import engine.texture.region.TextureLoader;

/**
 * Initial scene that shows the splash logo while
 * the textures and sounds are loaded, then starts the main menu scene
 */
public class SplashScreen extends GameScene {


	/**
	 * Created in the constructor. LoadTask prepares and activates it, and the poster tasks start
	 * it.
	 */
	MainMenuScreen mainMenu;

	private Scene scene;
	private BackgroundLayer logoSprite;
	/**
	 * A 512 by 512 GL texture that holds the logo. onPrepare loads it and onRelease unloads it.
	 */
	private GlTexture texture;
	private Texture logoTexture;


	public SplashScreen( Host host, Context context, Config engine ) {
		super( host, context, engine );
		mainMenu = new MainMenuScreen( this, GameApp.instance, this.engine );
	}

	/**
	 * The poster is centred, and after a delay of 3 it fires LevelStartListener. The close
	 * button sits in the top-right corner, and both go to scene.add.
	 */
	void addPoster( PosterInfo poster ) {
		PosterButton posterButton = new PosterButton( this, 0, 0,
			  poster.image, TextureConfig.INSTANCE.getDimension(
					poster.image.getWidth(), poster.image.getHeight() ), poster );

		posterButton.setPosition(
			viewport.getScreenWidth() - posterButton.getWidth(), 0 );

		// Centres the poster on screen. A 480 by 800 screen and a 300 by 400 poster put it at 90,
		// 200.
		posterButton.setPosition(
			(viewport.getScreenWidth() - posterButton.getWidth()) / 2.0f,
			(viewport.getScreenHeight() - posterButton.getHeight()) / 2 );

		scene.getLayer().addChild( posterButton );
		posterButton.addAction( new DelayAction( 3, new LevelStartListener( this,
			  posterButton ) ) );

		LevelButton closeButton = new LevelButton( 0, 0,
			  TextureConfig.INSTANCE.getTexture( 1100 ), 2,
			  new PostRestartRunnable( this ) );

		closeButton.setPosition(
			viewport.getScreenWidth() - closeButton.getWidth(), 0 );

		scene.getLayer().addChild( closeButton );

		scene.add( closeButton );
		scene.add( posterButton );
	}

	/**
	 * Posts a ShowToastTask to the UI thread, so that callers on other threads can use it.
	 */
	public static void showToast( final String text ) {
		GameApp.instance.runOnUiThread( new ShowToastTask( text ) );
	}

	static String extractSiteName( String link ) {
		int start = link.lastIndexOf( '/' ) + 1;
		int end = link.indexOf( '.', start );
		return end != -1 ? link.substring( start, end ) : link.substring( start );
	}

	private void startLoading() {
		GameApp.instance.postRunnable( new LoadTask( this ) );
	}

	@Override
	public boolean onKey( int key, KeyEvent action ) {
		// && binds tighter than ||, so the menu is tried first. GameScene.onKey runs only when the
		// menu is missing or inactive, or does not consume the key.
		return mainMenu != null && mainMenu.isActive() &&
			  mainMenu.onKey( key, action ) || super.onKey( key, action );
	}

	@Override
	protected void onAttach() {
		engine.setScene( scene );
	}

	@Override
	protected void onDetach() {
		// empty
	}

	@Override
	protected void onPrepare() {
		// The directory is set before loadTexture reads logo_splash.tex from it.
		TextureLoader.setDirectory( "texes/" );
		texture = new GlTexture( 512, 512, Format.DEFAULT );

		logoTexture = TextureLoader.loadTexture( texture, context, "logo_splash.tex", 0,
			  0 );

		engine.getTextureManager().load( new GlTexture[] { texture } );
	}

	/**
	 * Undoes onPrepare: the cache entry, then the region, then the GL texture. It needs logoSprite
	 * from onCreate.
	 */
	@Override
	protected void onRelease() {
		Cache.get().remove( logoSprite.getTexture() );
		logoTexture.release();
		engine.getTextureManager().unload( new GlTexture[] { texture } );
	}

	@Override
	protected void onCreate() {
		scene = new Scene( 1 );

		scene.setBackground( new Color( 1.0f, 1.0f, 1.0f ) );

		logoSprite = new ImageSprite( 0, 0, logoTexture );

		logoSprite.setPosition( (viewport.getScreenWidth() - logoSprite
			  .getWidth()) / 2.0f,
			(viewport.getScreenHeight() - logoSprite.getHeight()) / 2.0f );

		scene.add( logoSprite );
		scene.getLayer().addChild( logoSprite );
		startLoading();
	}

	@Override
	protected void onDestroy() {
		scene = null;
	}

	@Override
	public Scene getScene() {
		return scene;
	}
}
