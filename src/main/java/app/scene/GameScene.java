/*
 * Tracks which full-screen scene is showing and where each one returns to. Every scene holds a
 * back target, which starts as its host, and an active flag that start sets and returnToMenu
 * clears. Starting detaches the back scene and attaches this one; returning detaches this one,
 * re-attaches the back scene and calls its onShow.
 */
package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import core.Game;
import engine.core.Config;
import engine.scene.Scene;
import render.RenderContext;

/**
 * A full-screen scene with a lifecycle: prepare loads, activate builds, start shows it in place
 * of its host, returnToMenu goes back to the host. The host stays active while this one runs,
 * so keys are offered down the chain of active scenes.
 */
public abstract class GameScene implements Host, Game {

	/** The scene on screen. */
	public static GameScene current;

	public final Config engine;
	public final RenderContext viewport;
	public final Host host;
	public final Context context;

	private GameScene back;
	private boolean active;

	public GameScene( Host host, Context context, Config engine ) {
		this.host = host;
		this.context = context;
		this.engine = engine;
		this.viewport = engine.getCamera();
		// The host must itself be a GameScene or this cast throws; it is the default return
		// target.
		back = (GameScene) host;
	}

	protected void onPrepare() {
	}

	protected void onCreate() {
	}

	protected void onAttach() {
	}

	protected void onDetach() {
	}

	protected void onRelease() {
	}

	protected void onDestroy() {
	}

	public void onShow() {
	}

	public void onFocusLost() {
	}

	public void onFocusGained() {
	}

	public Scene getScene() {
		return getLayer();
	}

	public Scene getLayer() {
		return null;
	}

	@Override
	public Scene getCurrentScene() {
		return getScene();
	}

	@Override
	public void notifyShown() {
		onFocusLost();
	}

	@Override
	public void notifyHidden() {
		onFocusGained();
	}

	public boolean onKey( int keyCode, KeyEvent event ) {
		return onKeyDown( keyCode, event );
	}

	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		return false;
	}

	public void prepare() {
		onPrepare();
	}

	public void activate() {
		onCreate();
	}

	public void start() {
		// Starting a scene that is already running does nothing, so the back scene is never
		// detached twice.
		if ( active ) {
			return;
		}
		active = true;
		if ( back != null ) {
			back.onDetach();
		}
		attach();
	}

	public void open() {
		if ( !active ) {
			start();
		}
	}

	@Override
	public void open( Game returnTo ) {
		// The given target replaces back only for this round, because returnToMenu resets it to
		// the host.
		back = (GameScene) returnTo;
		start();
	}

	public void returnToMenu() {
		active = false;
		onDetach();
		GameScene to = back;
		back = (GameScene) host;
		to.attach();
		to.onShow();
	}

	@Override
	public void goBack() {
		returnToMenu();
	}

	private void attach() {
		// current is set before onAttach runs, so a subclass that builds its scene there is
		// already current.
		current = this;
		// With the default null scene nothing is set here, which leaves onAttach to hand its own
		// scene to the engine.
		if ( getScene() != null ) {
			engine.setScene( getScene() );
		}
		onAttach();
	}

	public void stop() {
		onRelease();
	}

	public void dispose() {
		onDestroy();
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public boolean isOpen() {
		return active;
	}
}
