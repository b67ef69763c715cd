package app.screen;

import action.Listener;
import entity.Event;
import engine.scene.Scene;
import core.Source;
import sprite.BackgroundLayer;

 class BuyListener implements Listener<Event>
{
	final ShopPanel owner;
	private final Scene layers;
  private final BackgroundLayer item;
  private final Runnable onDone;
  BuyListener(ShopPanel owner,Scene paramScene, BackgroundLayer paramSprite, Runnable paramRunnable)
  {
	  this.owner=owner;
	  this.layers = paramScene;
	  this.item = paramSprite;
	  this.onDone = paramRunnable;
	  }

  @Override
  public void onFinished(Source paramSource, Event paramEvent)
  {
    // The banner is always removed. The shop is hidden and the callback run only when a callback
    // was given, so a null callback leaves the shop open.
    this.layers.getMainLayer().remove(this.item);
    if (this.onDone != null)
    {
    	this.owner.hide();
      this.onDone.run();
    }
  }
}
