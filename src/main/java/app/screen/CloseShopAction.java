package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class CloseShopAction implements Runnable
{
	final ShopScreen2 owner;
	CloseShopAction(ShopScreen2 owner)
  {
		this.owner=owner;
	  }

  public void run()
  {
    // Closing touches the scene, so it is posted to the game thread.
    GameApp.activity.postToGameThread(new CloseShopTask(this));
  }
}
