package app.game.level;

import input.TouchEvent;
import texture.Texture;
import widget.ImageSprite;

class BackButton extends ImageSprite {
    final LevelScreen owner;

    BackButton(final LevelScreen owner, final float x, final float y,
               final Texture texture) {
        super(x, y, texture);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.getAction() == TouchEvent.ACTION_DOWN) {
            // Unlike the other buttons, showHelp runs directly inside the touch callback and is
            // not posted to the update thread.
            owner.showHelp();
        }

        return true;
    }
}
