package app.game.level;

import input.TouchEvent;
import texture.Texture;
import com.ezjoynetwork.cyrinia.GameApp;
import widget.ImageSprite;

class PlayButton3 extends ImageSprite {
    final LevelScreen owner;

    PlayButton3(final LevelScreen owner, final float x, final float y,
                final Texture texture) {
        super(x, y, texture);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        // Only action 0 triggers the handler. Every touch is still consumed because true is always
        // returned.
        if (event.getAction() == 0) {
            // Showing the panel is posted to the update thread.
            GameApp.instance.runOnUpdateThread(new PlayButtonRunnable(this));
        }

        return true;
    }
}
