package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class DecrementAction implements Runnable
{
	private final int index;
	final ShopPanel owner;
  DecrementAction(ShopPanel owner, int paramInt)
  {
	 this.owner=owner;
     this.index = paramInt;
	  }

  public void run()
  {
    // Count changes run on the game thread, with the row index fixed at construction.
    GameApp.activity.postToGameThread(new DecrementTask(this, index));
  }
}
