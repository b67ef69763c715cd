/*
 * Receives the reply to SaveRunnable's submitted scores and hands it to ApplyStarsRunnable on the
 * update thread; errors are ignored.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import net.session.ResultCallback;

import java.util.ArrayList;

class SaveResultCallback extends ResultCallback {
    final SaveRunnable runnable;

    SaveResultCallback(final SaveRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onResult(final ArrayList result) {
        GameApp.instance.runOnUpdateThread(new ApplyStarsRunnable(this, result));
    }
}
