package app.screen;

 class ShowSkippedTask implements Runnable
{
	final SkipLevelTask skipTask;
  ShowSkippedTask(SkipLevelTask paramSkipLevelTask)
  {
	  skipTask=paramSkipLevelTask;
	  }

  public void run()
  {
	  // Closes the screen before notifying the game and reloading the level.
	  skipTask.action.owner.hide();
	  skipTask.action.owner.game.onLevelSkipped();
	  skipTask.action.owner.game.reloadLevel();
  }
}
