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
        // A failed request leaves no level pending, so the next submit asks for them again.
        for (int i = 0; i < this.scene.levelList.size(); i++) {
            if (this.scene.levelList.get(i).getRank() == -2) {
                this.scene.levelList.get(i).setRank(-1);
            }
        }
    }

    @Override
    public void onResult(final ArrayList result) {
        // The result is applied through GameApp.instance.a, like the other scene changes in this
        // package.
        GameApp.instance.a(new SaveRunnable(this, result, this.session));
    }
}
