package app.game.level;

import entity.Event;
import modifier.BounceAction;
import action.FadeAction;
import action.Listener;
import sprite.TexturedSprite;
import core.Source;

class SpawnListener implements Listener<Event> {
    final LevelScreen owner;

    SpawnListener(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Source source, Event event) {
        // Needs at least three entries in owner.stars. Each sprite is made fully opaque and then
        // bounced for 1.
        for (int i = 0; i < 3; i++) {
            TexturedSprite tile = owner.stars[i];
            tile.setAlpha(1f);
            // FlashListener hides the sprite once its bounce ends.
            tile.addAction(new BounceAction(1f, new FlashListener(this, tile)));
        }
        // timeCounter takes the current starCounter value.
        owner.timeCounter.setValue(owner.starCounter.getValue());
        owner.warningIcon.addAction(new FadeAction(1f));
    }
}
