package app.screen;

import com.ezjoynetwork.cyrinia.GameApp;

 class PurchaseAction implements Runnable
{
	final ShopPanel owner;
	PurchaseAction(ShopPanel owner)
  {
	  this.owner=owner;
	  }

  public void run()
  {
    // Moves to the UI thread because a successful purchase shows a Toast.
    GameApp.activity.runOnUiThread(new ShopPanelPurchaseTask(this));
  }
}
