package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class IncrementAction implements Runnable
{
	private final int index;
	final ShopPanel owner;
	 IncrementAction(ShopPanel owner, int paramInt)
	  {
		 this.owner=owner;
		 this.index = paramInt;
	  }

  public void run()
  {
    // Count changes run on the game thread, with the row index fixed at construction.
    GameApp.activity.postToGameThread(new IncrementTask(this, index));
  }
}
