package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;
import app.sprites.BubbleSprite;

import java.util.Queue;

class PoolReturnListener implements i_2<b_2> {
    final GameBoard owner;
    private final BubbleSprite sprite;
    private final int r;

    PoolReturnListener(GameBoard owner, BubbleSprite sprite, int r) {
        this.owner = owner;
        this.sprite = sprite;
        this.r = r;
    }

    /**
     * Takes the sprite out of the active effects and returns it to pool r for reuse; that entry
     * must be a Queue.
     */
    public void a(f_2 modifier, b_2 item) {
        owner.activeEffects.remove(sprite);
        ((Queue) owner.bubblePools.get(r)).offer(sprite);
    }
}
