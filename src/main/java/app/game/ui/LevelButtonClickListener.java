/*
 * Finish callback of a LevelButton press sequence. It stops the bubble and restores alpha first,
 * then runs the button's action.
 */
package app.game.ui;

import entity.Event;
import action.Listener;
import core.Source;

class LevelButtonClickListener implements Listener<Event> {
    final LevelButton owner;

    LevelButtonClickListener(final LevelButton owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Source source, Event event) {
        owner.resetBubble();
        owner.action.run();
    }
}
