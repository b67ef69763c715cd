package app.screen;

 class ClosePurchaseTask implements Runnable
{
	final ShopPanelPurchaseTask purchaseTask;
  ClosePurchaseTask(ShopPanelPurchaseTask purchaseTask)
  {
	  this.purchaseTask=purchaseTask;
	  }

  public void run()
  {
	  // Runs on the game thread, where the scene is changed.
	  purchaseTask.action.owner.hide();
  }
}
