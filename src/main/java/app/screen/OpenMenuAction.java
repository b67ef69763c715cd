package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

class OpenMenuAction implements Runnable
{
	final LevelSkipScreen owner;
  OpenMenuAction(LevelSkipScreen levelSkipScreen)
  {
	  owner=levelSkipScreen;
	  }

  public void run()
  {
	  // Closing touches the scene, so it is posted to the game thread.
	  GameApp.activity.postToGameThread(new OpenMenuTask(this));
  }
}
