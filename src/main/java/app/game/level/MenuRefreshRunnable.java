/*
 * Shows the scene's PlayScreen menu; popInSprite runs it after the no-coins sprite appears.
 */
package app.game.level;

class MenuRefreshRunnable implements Runnable {
    final LevelScene scene;

    MenuRefreshRunnable(final LevelScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void run() {
        this.scene.menu.show();
    }
}
