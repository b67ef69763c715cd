/*
 * When the action it is attached to finishes, marks the owner's starBurst for removal by adding it
 * to the shared recycleList.
 */
package app.game.level;

import entity.Event;
import action.Listener;
import core.Source;

class AddItemListener implements Listener<Event> {
    final LevelScreen owner;

    AddItemListener(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Source source, Event event) {
        // starBurst leaves pendingList at the next GameLayer update.
        owner.recycleList.add(owner.starBurst);
    }
}
