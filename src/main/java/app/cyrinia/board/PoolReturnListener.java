/*
 * Once its action finishes, removes the bubble sprite from the board's active effects and offers
 * it back to the queue at index r of bubblePools.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;
import app.sprites.BubbleSprite;

import java.util.Queue;

class PoolReturnListener implements Listener<Event> {
    final GameBoard owner;
    private final BubbleSprite sprite;
    /**
     * Index into owner.bubblePools that chooses the queue receiving the sprite.
     */
    private final int r;

    PoolReturnListener(GameBoard owner, BubbleSprite sprite, int r) {
        this.owner = owner;
        this.sprite = sprite;
        this.r = r;
    }

    public void onFinished(Source modifier, Event item) {
        owner.activeEffects.remove(sprite);
        ((Queue) owner.bubblePools.get(r)).offer(sprite);
    }
}
