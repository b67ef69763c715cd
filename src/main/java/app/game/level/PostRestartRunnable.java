/*
 * Relay that, when run, posts RestartRunnable to the update thread, so the splash screen's main
 * menu opens on that thread.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class PostRestartRunnable implements Runnable {
    final SplashScreen scene;

    PostRestartRunnable(final SplashScreen owner) {
        scene = owner;
    }

    @Override
    public void run() {
        GameApp.instance.runOnUpdateThread(new RestartRunnable(this));
    }
}
