package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class CloseShopAction implements Runnable
{
	final ShopPanel owner;
	CloseShopAction(ShopPanel owner)
  {
		this.owner=owner;
	  }

  public void run()
  {
    // Closing touches the scene, so it is posted to the game thread.
    GameApp.activity.postToGameThread(new CloseShopTask(this));
  }
}
