package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class PurchaseAction implements Runnable
{
	final ShopScreen2 owner;
	PurchaseAction(ShopScreen2 owner)
  {
	  this.owner=owner;
	  }

  public void run()
  {
    // Moves to the UI thread because a successful purchase shows a Toast.
    GameApp.activity.runOnUiThread(new PurchaseTask2(this));
  }
}
