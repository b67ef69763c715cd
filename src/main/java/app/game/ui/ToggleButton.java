/*
 * Two-state sprite button whose tile index is its state, with tile 1 counting as the second page.
 * On touch-down, while input is enabled, it starts the bubble for the current state, plays a sound
 * and runs a bounce sequence. When that sequence finishes, ToggleClickListener stops both bubbles
 * and runs the action. The two bubbles share one box and differ only in colour, and they are
 * updated and drawn only when animated.
 */
package app.game.ui;

import app.ads.SoundConfig;
import app.sprites.ColorBubble;
import render.RenderContext;
import modifier.BounceAction;
import action.Sequence;
import input.TouchEvent;
import texture.ButtonTexture;
import particle.Entity;
import sprite.TexturedSprite;

import javax.microedition.khronos.opengles.GL10;

public class ToggleButton extends TexturedSprite {
    /**
     * Run when the press sequence finishes; package-visible for ToggleClickListener.
     */
    final Runnable action;
    private final boolean animated;
    private final Entity firstBubble;
    private final Entity secondBubble;
    /**
     * Set to false by disableInput; while false, touches are still consumed but start nothing.
     */
    private boolean inputEnabled = true;

    public ToggleButton(final float x, final float y,
                        final ButtonTexture texture, final int firstColor, final int secondColor,
                        final boolean animated, final Runnable action) {
        super(x, y, texture);
        this.action = action;
        this.animated = animated;
        // Bubble boxes come from fractions of the sprite size, so they are built after super has
        // set it.
        this.firstBubble = new ColorBubble(getWidth() * 0.4f, getHeight() * 0.25f, getWidth() * 0.9f,
                getHeight() * 0.7f, firstColor);
        this.secondBubble = new ColorBubble(getWidth() * 0.4f, getHeight() * 0.25f, getWidth() * 0.9f, getHeight()
                * 0.7f, secondColor);
        // Both stay stopped until a touch starts one of them.
        this.firstBubble.stop();
        this.secondBubble.stop();
    }

    final void resetBubbles() {
        firstBubble.stop();
        secondBubble.stop();
        setAlpha(1f);
    }

    public final void enableInput() {
        inputEnabled = true;
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);
        if (animated) {
            firstBubble.update(delta);
            secondBubble.update(delta);
        }
    }

    /**
     * state is used directly as the tile index, so 1 selects the second page and 0 the first.
     */
    public final void setState(int state) {
        setTileIndex(state);
    }

    @Override
    protected void drawSelf(GL10 gl, RenderContext view) {
        super.drawSelf(gl, view);
        if (animated) {
            gl.glPushMatrix();
            applyTransform(gl);
            // secondBubble is drawn first, so firstBubble appears on top when both are running.
            secondBubble.draw(gl, view);
            firstBubble.draw(gl, view);
            gl.glPopMatrix();
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        if ((inputEnabled) && (event.getAction() == TouchEvent.ACTION_DOWN)) {
            // The bubble is picked from the state before the action runs; a tile change made by
            // the action does not affect it.
            if (isOnSecondPage()) {
                secondBubble.start();
            } else {
                firstBubble.start();
            }

            SoundConfig.INSTANCE.playSound(12);
            setAlpha(1f);
            // Clearing before adding keeps a single press sequence; a quick second touch cancels
            // the first one, so the action runs once for both touches.
            clearActions();
            addAction(new Sequence(new ToggleClickListener(this), new BounceAction(
                    0.3f)));
        }

        // Returns true even while input is disabled, so the touch still counts as handled.
        return true;
    }

    public final void disableInput() {
        inputEnabled = false;
    }

    /**
     * Clearing actions also cancels a pending press sequence, so its action will not run.
     */
    @Override
    public void reset() {
        super.reset();
        clearActions();
        firstBubble.reset();
        secondBubble.reset();
    }

    public final boolean isOnSecondPage() {
        return getTileIndex() == 1;
    }
}
