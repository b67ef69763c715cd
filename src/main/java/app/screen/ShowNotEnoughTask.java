package app.screen;

import app.game.level.LevelScreen;

 class ShowNotEnoughTask implements Runnable
{
	final SkipLevelTask skipTask;
	ShowNotEnoughTask(SkipLevelTask paramSkipLevelTask)
  {
	  skipTask = paramSkipLevelTask;
	  }

  public void run()
  {
	  // Closes the screen, then refreshes the level screen's rank panel.
	  skipTask.action.owner.hide();
    LevelScreen.instance.refreshRankPanel();
  }
}
