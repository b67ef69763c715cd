/*
 * Finish callback for a collected item: it queues the item for removal from pendingList, returns
 * it to particlePool for reuse, and adds one to both scoreCounter and scoreOffset.
 */
package app.game.level;

import app.scenes.LogoSprite;
import entity.Event;
import action.Listener;
import core.Source;

class CollectListener implements Listener<Event> {
    final LevelScreen owner;
    private final LogoSprite item;

    CollectListener(final LevelScreen owner, final LogoSprite item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onFinished(Source source, Event event) {
        owner.recycleList.add(item);
        owner.particlePool.offer(item);
        owner.scoreCounter.addValue(1);
        owner.scoreOffset++;
    }
}
