/*
 * Selects the stored index in settingsPanel and then shows the panel, so the panel appears with
 * that index already applied.
 */
package app.game.level;

class SelectRunnable implements Runnable {
    final LevelScreen owner;
    private final int index;

    SelectRunnable(final LevelScreen owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        owner.settingsPanel.select(index);
        owner.settingsPanel.show();
    }
}
