package app.screen;

import text.TextLabel;

 class DecrementTask implements Runnable
{
	final DecrementAction action;
	private final int index;
	DecrementTask(DecrementAction action, int paramInt)
  {
	 this.action=action;
	 this.index = paramInt;
	}

  public void run()
  {
    int i = action.owner.countLabels[index].getValue();
    // The count never drops below 0. Price is count × 50 for rows 0 and 1 and × 100 for row 2, so
    // 3 in row 2 gives 300.
    if (i > 0)
    {
      TextLabel localTextLabel = action.owner.countLabels[index];
      i--;
      localTextLabel.setValue(i);
      if (index != 2)
        action.owner.priceLabels[index].setValue(i * 50);
      else
    	  action.owner.priceLabels[index].setValue(i * 100);
    }
  }
}
