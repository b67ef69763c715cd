package com.ezjoynetwork.cyrinia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;

import app.ads.StoreManager;
import app.data.Progress;
import app.game.level.SplashScreen;
import app.scene.GameScene;
import engine.core.Config;
import offerwall.OfferWall;
import render.RenderContext;

/**
 * The launcher: builds the engine and its view, starts the splash scene, and passes keys and
 * the Activity's lifecycle on to the scenes.
 */
public class GameApp extends Activity {

	/** Screen pixels per design pixel; the design is 480 wide. */
	public static float scale;
	public static GameApp instance;
	public static GameApp activity;
	/** The game-thread queue. */
	public static Config engine;
	public static Config handler;

	private SplashScreen splash;
	private Progress progress;
	private SharedPreferences prefs;
	private float levelScroll = Float.MAX_VALUE;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		instance = activity = this;
		prefs = getSharedPreferences( "game", MODE_PRIVATE );

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		scale = metrics.widthPixels / 480.0f;
		engine = handler = new Config( new RenderContext( metrics.widthPixels,
			  metrics.heightPixels ) );

		setContentView( R.layout.main );
		( (ViewGroup) findViewById( R.id.game_root ) ).addView( engine.createView( this ), 0 );

		StoreManager.instance.init( this );
		progress = new Progress( this );

		splash = new SplashScreen( null, this, engine );
		splash.prepare();
		splash.activate();
		splash.start();
		engine.start();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		return splash.onKey( keyCode, event ) || super.onKeyDown( keyCode, event );
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.pause();
		StoreManager.instance.pause();
		GameScene.current.onFocusLost();
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.resume();
		StoreManager.instance.resume();
		GameScene.current.onFocusGained();
	}

	@Override
	protected void onDestroy() {
		splash.stop();
		splash.dispose();
		StoreManager.instance.destroy();
		super.onDestroy();
	}

	public void runOnGameThread( Runnable runnable ) {
		engine.post( runnable );
	}

	public void runOnUpdateThread( Runnable runnable ) {
		engine.post( runnable );
	}

	public void postToGameThread( Runnable runnable ) {
		engine.post( runnable );
	}

	public void postRunnable( Runnable runnable ) {
		engine.post( runnable );
	}

	public void post( Runnable runnable ) {
		engine.post( runnable );
	}

	/** Textures and sounds are registered and loaded; the menu is built next. */
	public void onResourcesLoaded() {
	}

	public Progress getProgress() {
		return progress;
	}

	/**
	 * Asks the free-coins offer wall what was earned; the coins go through StoreManager, whose
	 * completion listener (the caller's refresh) runs next.
	 */
	public void requestCoins() {
		OfferWall.requestEarned( StoreManager.instance::onCoinsGranted );
	}

	public float getLevelScroll() {
		return levelScroll;
	}

	public void setLevelScroll( float y ) {
		levelScroll = y;
	}

	/** True until the first help has been shown. */
	public boolean isHelpPending() {
		return !prefs.getBoolean( "help_shown", false );
	}

	public void setHelpShown() {
		prefs.edit().putBoolean( "help_shown", true ).apply();
	}
}
