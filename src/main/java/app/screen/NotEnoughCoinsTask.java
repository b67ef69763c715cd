package app.screen;

 class NotEnoughCoinsTask implements Runnable
{
	final PurchaseTask2 purchaseTask;
	NotEnoughCoinsTask(PurchaseTask2 paramPurchaseTask)
  {
	  this.purchaseTask=paramPurchaseTask;
	  }

  public void run()
  {
	  // Plays the not-enough-coins banner, passing the shop's onClose as the banner's callback.
	  purchaseTask.action.owner.animateIn(this.purchaseTask.action.owner.titleBanner, this.purchaseTask.action.owner.onClose);
  }
}
