/*
 * Last link of the splash delay chain. When the delay finishes, it posts ShowMenuRunnable to the
 * update thread instead of opening the menu inside the action callback.
 */
package app.game.level;

import entity.Event;
import action.Listener;
import core.Source;
import com.ezjoynetwork.cyrinia.GameApp;

class ShowMenuListener implements Listener<Event> {
    final LevelStartListener owner;

    ShowMenuListener(final LevelStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Source source, Event event) {
        GameApp.instance.runOnUpdateThread(new ShowMenuRunnable(this));
    }
}
