/*
 * Finish callback that adds a delay of 5 to the background layer. When the delay ends,
 * ShowMenuListener posts the main-menu opening to the update thread.
 */
package app.game.level;

import entity.Event;
import action.DelayAction;
import action.Listener;
import sprite.BackgroundLayer;
import core.Source;

class LevelStartListener implements Listener<Event> {
    final SplashScreen scene;
    private final BackgroundLayer layer;

    LevelStartListener(final SplashScreen owner, final BackgroundLayer layer) {
        scene = owner;
        this.layer = layer;
    }

    @Override
    public void onFinished(Source source, Event event) {
        layer.addAction(new DelayAction(5, new ShowMenuListener(this)));
    }
}
