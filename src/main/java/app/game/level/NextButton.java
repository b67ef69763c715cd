/*
 * Image button that, on touch-down, posts NextButtonRunnable to the update thread, so skipPanel is
 * shown there rather than inside the touch callback. Every touch action counts as handled.
 */
package app.game.level;

import input.TouchEvent;
import texture.Texture;
import com.ezjoynetwork.cyrinia.GameApp;
import widget.ImageSprite;

class NextButton extends ImageSprite {
    final LevelScreen owner;

    NextButton(final LevelScreen owner, final float x, final float y,
               final Texture texture) {
        super(x, y, texture);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.getAction() == TouchEvent.ACTION_DOWN) {
            GameApp.instance.runOnUpdateThread(new NextButtonRunnable(this));
        }

        return true;
    }
}
