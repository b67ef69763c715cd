package app.screen;

import android.view.KeyEvent;

import javax.microedition.khronos.opengles.GL10;

import action.TintTo;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.game.ui.TapButton;
import core.Game;
import display.GameScreen;
import render.RenderContext;
import engine.scene.Scene;
import shape.SolidSprite;
import sprite.BackgroundLayer;

/**
 * Abstract base class for all game screens.
 *
 * Provides common functionality:
 * - Game shared reference
 * - Background dimming
 * - Integration with the game's scene stack
 * - Show/Hide lifecycle
 * - Back button handling
 */
public abstract class BaseScreen {

    public final Game game;
    protected final RenderContext viewport;

    /** The screen's UI scene. */
    protected final Scene scene;

    /** Reference to the scene that was active before this screen was shown. */
    protected Scene savedScene;

    /** Saved rendering state for restoring after this screen is hidden. */
    private GameScreen savedState;

    /** Whether this screen is currently visible. */
    private boolean active = false;

    /** Background dimmer sprite (semi-transparent black overlay). */
    private SolidSprite background;

    /** Available content height (excluding ad banner if present). */
    private float contentHeight;

    /** Ad banner overlay at bottom of screen. */
    protected BackgroundLayer banner;

    /**
     * The dimmer and banner are created here, before any subclass build(). The content height is
     * computed once: viewport height minus banner height when an ad is loaded, for example 1280 -
     * 100 = 1180. It is not recomputed if ad state changes later.
     */
    public BaseScreen(Game game, RenderContext viewport) {
        this.game = game;
        this.viewport = viewport;

        /* Create UI scene */
        this.scene = new Scene(viewport);

        /* Create background dimmer */
        int w = (int) viewport.getWidth();
        // The dimmer covers the whole viewport. Sizes are truncated to whole pixels, so 720.6
        // becomes 720.
        int h = (int) viewport.getHeight();
        background = new SolidSprite(0, 0, w, h,
            TextureConfig.INSTANCE.createSolidTexture(w, h));
        // Standard alpha blending lets the black fill darken the scene below instead of replacing
        // it.
        background.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        background.setColor(0, 0, 0, 0.5f);
        scene.getBackLayer().addEffect(background);

        /* Create ad banner overlay if ad is loaded */
        banner = new TapButton(game);
        // The banner is always created, but it is only attached and given input when an ad is
        // loaded. Subclasses detach it through the same field.
        if (StoreManager.instance.isAdLoaded()) {
            // This puts the banner flush with the viewport edge at y = height - banner height.
            banner.setPosition(0, viewport.getHeight() - banner.getHeight());
            scene.getBackLayer().addEffect(banner);
            scene.addInput(banner);
        }

        /* Compute content height */
        contentHeight = viewport.getHeight()
            - (StoreManager.instance.isAdLoaded() ? banner.getHeight() : 0);
    }

    /** Check if this screen is currently visible. */
    public boolean isActive() {
        return active;
    }

    /** Handle key event. Returns true if consumed. */
    public boolean onKey(int keyCode, KeyEvent event) {
		/* Default: not consumed */
		return false;
	}

    /** Get the available content height (accounting for ad banner). */
    public float getContentHeight() {
        return contentHeight;
    }

    /** Get the full screen height. */
    public float getScreenHeight() {
        return viewport.getHeight();
    }

    /** Get the full screen width. */
    public float getScreenWidth() {
        return viewport.getWidth();
    }

    /** Get the UI scene for this screen. */
    public Scene getScene() {
        return scene;
    }

    /* ==================== LIFECYCLE ==================== */

    /**
     * Called after this screen is shown. Subclasses can override but should call super.onShow().
     */
    protected void onShow() {
        game.notifyShown();
    }

    /**
     * Called after this screen is hidden.
     */
    protected void onHide() {
        game.notifyHidden();
    }

    /** Runs the screen's tick. */
    public void update() {
        onTick();
    }

    /** Called after the scene is re-created. */
    public void onRefresh() {
        /* Default: do nothing */
    }

    /* ==================== ABSTRACT METHODS ==================== */

    /** Called on each tick. */
    protected abstract void onTick();

    /** Build all UI widgets and layout. */
    protected abstract void build();

    /* ==================== PUBLIC API ==================== */

    /**
     * Show this screen: push the scene onto the Game's scene stack.
     */
    public final void show() {
        Scene currentBg = game.getCurrentScene();
        // Showing is a no-op while already active or when the game has no current scene, so the
        // stack is never pushed twice.
        if (active || currentBg == null) {
            return;
        }

        /* Capture input handlers */
        scene.clearInputs();
        // clearInputs() drops the scene's touch listeners; the buttons registered in build() stay.
        scene.setInputEnabled(false);

        /* Capture the background scene for later restore */
        savedScene = currentBg.getActiveScene();

        /* Push this screen's scene onto the stack */
        currentBg.pushScene(scene, false, true, true);

        /* Save current rendering state and reset */
        savedState = viewport.saveState();
        // The state is saved before the reset, so hide() can put it back.
        viewport.resetState();

        /* Show dimmer */
        background.setAlpha(0);
        // Alpha is zeroed first so the tint animates the dimmer in from clear on every show.
        background.runAction(new TintTo(0.5f, 0, 0.5f));

        // active is set before onShow(), so overrides already see isActive() as true.
        active = true;
        onShow();
    }

    /**
     * Hide this screen: restore the previously active scene.
     */
    public final void hide() {
        Scene currentBg = game.getCurrentScene();
        // Hiding is a no-op unless this screen is currently shown.
        if (!active || currentBg == null) {
            return;
        }

        /* Restore the saved scene, or pop this screen's scene */
        if (savedScene != null) {
            // The scene captured by show() is pushed back. Popping is used only when no scene was
            // captured.
            currentBg.pushScene(savedScene, false, false, false);
        } else {
            currentBg.popScene();
        }

        /* Restore rendering state */
        if (savedState != null) {
            viewport.restoreState(savedState);
        }

        // active is cleared before onHide(), so overrides see the screen as inactive.
        active = false;
        onHide();
    }

    /** Force rebuild the scene. */
    public final void rebuild() {
        build();
    }
}
