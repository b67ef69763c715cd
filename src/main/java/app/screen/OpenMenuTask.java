package app.screen;

class OpenMenuTask implements Runnable
{
	final OpenMenuAction action;
  OpenMenuTask(OpenMenuAction openMenuAction)
  {
	  this.action=openMenuAction;
	  }

  public void run()
  {
	 // Runs on the game thread and only closes this screen.
	 action.owner.hide();
  }
}
