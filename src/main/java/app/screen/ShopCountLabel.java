package app.screen;

import text.BitmapFont;
import text.TextLabel;

 /**
  * Re-centres the shop row through layoutPanel when its shown value changes, because the row's
  * total width depends on this label's width.
  */
 class ShopCountLabel extends TextLabel
{
  private int lastValue = 0;

	final ShopPanel owner;
	ShopCountLabel(ShopPanel owner,BitmapFont paramBitmapFont, String paramString, float paramFloat)
 
  {
	  super(paramBitmapFont, paramString, paramFloat);
	    this.owner=owner;
	  }

  @Override
  protected void onTick(float paramFloat)
  {
    super.onTick(paramFloat);
    if (this.lastValue != getDisplayValue())
    {
      this.lastValue = getDisplayValue();
      owner.layoutPanel();
    }
  }
}
