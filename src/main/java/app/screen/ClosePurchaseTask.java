package app.screen;

 class ClosePurchaseTask implements Runnable
{
	final PurchaseTask2 purchaseTask;
  ClosePurchaseTask(PurchaseTask2 purchaseTask2)
  {
	  this.purchaseTask=purchaseTask2;
	  }

  public void run()
  {
	  // Runs on the game thread, where the scene is changed.
	  purchaseTask.action.owner.hide();
  }
}
