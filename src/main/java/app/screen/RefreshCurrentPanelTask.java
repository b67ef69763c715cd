/*
 * Fetches the level screen's rank panel and, if there is one, resets it with markHidden and then
 * calls show again to redisplay it.
 */
package app.screen;

import app.game.level.LevelScreen;

class RefreshCurrentPanelTask implements Runnable {

	final OptionsScreen owner;

	RefreshCurrentPanelTask(OptionsScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		PlayScreen ui = LevelScreen.instance.getRankPanel();
		if(null != ui){
			ui.markHidden();
			ui.show();
		}
	}
}
