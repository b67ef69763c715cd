/*
 * Image button with a colour bubble press effect. On touch-down the bubble starts, a sound plays
 * and a bounce sequence runs. When the sequence finishes, LevelButtonClickListener stops the
 * bubble and runs the stored action. The bubble is updated and drawn only when animation is on,
 * and it is drawn inside the button's transform, so it moves and scales with the button.
 */
package app.game.ui;

import app.ads.SoundConfig;
import app.sprites.ColorBubble;
import render.RenderContext;
import modifier.BounceAction;
import action.Sequence;
import input.TouchEvent;
import texture.Texture;
import particle.Entity;
import widget.ImageSprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Level选择按钮
 *
 *
 */
public class LevelButton extends ImageSprite {
    private final Entity bubble;
    private final boolean animated;
    /**
     * Run when the press sequence finishes; it is package-visible so LevelButtonClickListener can
     * call it.
     */
    final Runnable action;

    public LevelButton(final float x, final float y, final Texture texture,
                       final int colorIndex, final Runnable action) {
        this(x, y, texture, colorIndex, true, action);
    }

    public LevelButton(final float x, final float y, final Texture texture,
                       final int colorIndex, final boolean isAnimated, final Runnable action) {
        super(x, y, texture);
        this.action = action;
        animated = isAnimated;
        // The bubble's box is made from fractions of the button size, so it has to be built after
        // super has set the width and height.
        bubble = new ColorBubble(getWidth() * 0.4f, getHeight() * 0.25f, getWidth() * 0.9f, getHeight() * 0.7f, colorIndex);
        // Stays stopped until a touch-down starts it.
        bubble.stop();
    }

    /**
     * Called at the end of the press sequence: stops the effect and puts alpha back to 1.
     */
    final void resetBubble() {
        bubble.stop();
        setAlpha(1f);
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);
        // With animation off, the bubble never advances, even after a touch has started it.
        if (animated) {
            bubble.update(delta);
        }
    }

    @Override
    protected void drawSelf(GL10 gl, RenderContext view) {
        super.drawSelf(gl, view);
        if (animated) {
            // Push and pop keep the button's transform from leaking into later drawing, while the
            // bubble is drawn in button-local coordinates.
            gl.glPushMatrix();
            applyTransform(gl);
            bubble.draw(gl, view);
            gl.glPopMatrix();
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.getAction() == TouchEvent.ACTION_DOWN) {
            bubble.start();
            SoundConfig.INSTANCE.playSound(12);
            // Restoring alpha and clearing actions first means a repeated touch restarts the
            // bounce from a clean state instead of stacking sequences; the cleared earlier
            // sequence never runs its action.
            setAlpha(1f);
            clearActions();
            addAction(new Sequence(new LevelButtonClickListener(this), new BounceAction(
                    0.3f)));
        }

        return true;
    }

    /**
     * Clearing actions here also cancels a pending press sequence, so its action will not run.
     */
    @Override
    public void reset() {
        super.reset();
        clearActions();
        bubble.reset();
    }
}
