package app.screen;

 class CloseShopTask implements Runnable
{
	final CloseShopAction action;
  CloseShopTask(CloseShopAction closeShopAction)
  {
	  action=closeShopAction;
	  }

  public void run()
  {
    // Runs on the game thread, posted by CloseShopAction.
    action.owner.hide();
  }
}
