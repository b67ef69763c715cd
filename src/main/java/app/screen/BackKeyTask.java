package app.screen;

 class BackKeyTask implements Runnable
{
	final LevelSkipScreen owner;
  BackKeyTask(LevelSkipScreen levelSkipScreen)
  {
	  this.owner=levelSkipScreen;
	  }

  public void run()
  {
	  // Runs on the game thread after the back key and only closes the screen.
	  owner.hide();
  }
}
