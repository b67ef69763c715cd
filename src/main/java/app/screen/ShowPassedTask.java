package app.screen;

 class ShowPassedTask implements Runnable
{
	final SkipLevelTask skipTask;
  ShowPassedTask(SkipLevelTask skipLevelTask)
  {
	  this.skipTask=skipLevelTask;
	  }

  public void run()
  {
	  // Closes the screen for an already passed level, on the game thread.
	  this.skipTask.action.owner.hide();
  }
}
