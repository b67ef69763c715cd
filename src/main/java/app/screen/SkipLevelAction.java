package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class SkipLevelAction implements Runnable
{
	final LevelSkipScreen owner;
  SkipLevelAction(LevelSkipScreen levelSkipScreen)
  {
	  this.owner=levelSkipScreen;
	  }

  public void run()
  {
    // Moves to the UI thread because every outcome of the skip may show a Toast.
    GameApp.activity.runOnUiThread(new SkipLevelTask(this));
  }
}
