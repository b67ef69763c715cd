/*
 * Receives the server's reply to submitLevelStars' score request and runs SaveRunnable with those
 * entries and the same session on the update thread; an error reply does nothing.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import net.session.ResultCallback;
import net.session.ServerSession;

import java.util.ArrayList;

class SaveCallback extends ResultCallback {
    final LevelScene scene;
    private final ServerSession session;

    SaveCallback(final LevelScene scene, final ServerSession session) {
        super();
        this.scene = scene;
        this.session = session;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onResult(final ArrayList result) {
        GameApp.instance.runOnUpdateThread(new SaveRunnable(this, result, this.session));
    }
}
