/*
 * Failure handler: it shows dialogPanel on the calling thread, posts commitScore to the UI thread,
 * and records a level_fail analytics event labelled with the current level.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class LevelFailRunnable implements Runnable {
    final LevelScreen owner;

    LevelFailRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialogPanel.show();

        GameApp.instance.runOnUiThread(new LevelFailUiRunnable(this));

        com.mobclick.android.MobclickAgent.onEvent(GameApp.instance,
                "level_fail", "level-" + owner.currentLevel);
    }
}
