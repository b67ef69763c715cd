package app.screen;

import text.TextLabel;

 class IncrementTask implements Runnable
{
	final IncrementAction action;
	private final int index;
  IncrementTask(IncrementAction incrementAction, int index)
  {
	  this.action=incrementAction;
     this.index = index;
	  }

  public void run()
  {
    int i = action.owner.countLabels[index].getValue();
    // The count caps at 255. Price is recomputed from the new count: 50 each for rows 0 and 1, 100
    // for row 2.
    if (i < 255)
    {
      TextLabel localTextLabel = action.owner.countLabels[index];
      i++;
      localTextLabel.setValue(i);
      if (index != 2)
        action.owner.priceLabels[index].setValue(i * 50);
      else
    	  action.owner.priceLabels[index].setValue(i * 100);
    }
  }
}
