package app.screen;

 class NotEnoughCoinsTask implements Runnable
{
	final ShopPanelPurchaseTask purchaseTask;
	NotEnoughCoinsTask(ShopPanelPurchaseTask purchaseTask)
  {
	  this.purchaseTask=purchaseTask;
	  }

  public void run()
  {
	  // Plays the not-enough-coins banner, passing the shop's onClose as the banner's callback.
	  purchaseTask.action.owner.animateIn(this.purchaseTask.action.owner.noticeSprite, this.purchaseTask.action.owner.onClose);
  }
}
