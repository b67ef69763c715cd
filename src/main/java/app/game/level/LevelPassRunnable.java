/*
 * Pass handler that saves progress first and then records a level_pass analytics event labelled
 * with the current level, such as level-3.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

class LevelPassRunnable implements Runnable {
    final LevelScreen owner;

    LevelPassRunnable(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.saveProgress();

        com.mobclick.android.MobclickAgent.onEvent(GameApp.instance,
                "level_pass", "level-" + owner.currentLevel);
    }
}
