/*
 * Finish callback for a ToggleButton press. It stops both bubbles and restores alpha first, then
 * runs the button's action.
 */
package app.game.ui;

import entity.Event;
import action.Listener;
import core.Source;

class ToggleClickListener implements Listener<Event> {
    final ToggleButton owner;

    ToggleClickListener(final ToggleButton owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Source source, Event event) {
        owner.resetBubbles();
        owner.action.run();
    }
}
