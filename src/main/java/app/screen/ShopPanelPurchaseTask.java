package app.screen;

import android.widget.Toast;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.StoreManager;
import app.game.level.LevelScreen;
import app.profile.BaseSprite;

 class ShopPanelPurchaseTask implements Runnable
{
	final PurchaseAction action;
	ShopPanelPurchaseTask(PurchaseAction purchaseAction)
 
  {
		this.action=purchaseAction;
	  }

  public void run()
  {
    // Cost is the sum of the three row prices. At most 255*50*2 + 255*100 = 51000, so the int
    // cannot overflow.
    int i = this.action.owner.priceLabels[0].getValue();
    int j = this.action.owner.priceLabels[1].getValue();
    int k = action.owner.priceLabels[2].getValue();
    int m = i + j + k;
    BaseSprite localBaseSprite = StoreManager.instance.getProfile();
    int h = localBaseSprite.getCoins();
    if (h >= m)
    {
      // With a zero total the shop just closes, with no charge and no Toast.
      if (m > 0)
      {
        for (int i2 = 0; i2 < 3; i2++)
          localBaseSprite.setItemCount(i2, localBaseSprite.getItemCount(i2) + action.owner.countLabels[i2].getValue());
        localBaseSprite.addCoins(-m);
        if (LevelScreen.instance != null)
          LevelScreen.instance.updateScoreLabel();
        Toast.makeText(GameApp.activity, String.format("Shopping Succeed!", new Object[0]), 1).show();
      }
      // Scene changes go back to the game thread.
      GameApp.activity.postToGameThread(new ClosePurchaseTask(this));
      return;
    }
    // When coins are short, the banner plays; its listener closes the shop only if onClose is set.
    GameApp.activity.postToGameThread(new NotEnoughCoinsTask(this));
  }
}
