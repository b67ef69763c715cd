/*
 * Finish callback that hides its sprite and puts alpha back to 1, so a later setVisible(true)
 * shows the sprite fully opaque.
 */
package app.game.level;

import entity.Event;
import action.Listener;
import sprite.TexturedSprite;
import core.Source;

class FlashListener implements Listener<Event> {
    final SpawnListener owner;
    private final TexturedSprite sprite;

    FlashListener(final SpawnListener owner, final TexturedSprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public void onFinished(Source source, Event event) {
        sprite.setVisible(false);
        sprite.setAlpha(1f);
    }
}
