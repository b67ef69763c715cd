package app.screen;

import android.widget.Toast;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.StoreManager;
import app.game.level.LevelScreen;
import app.profile.BaseSprite;

/**
 * Runs on the UI thread. The cost is the sum of the three price labels. With enough coins and a
 * cost of 0, the shop just closes without a toast. Scene changes are posted back to the update
 * thread.
 */
class PurchaseTask implements Runnable {

	final PostPurchaseTask owner;

	PurchaseTask(PostPurchaseTask task) {
		owner = task;
	}

	@Override
	public void run() {
		// purchase value
		int cost = owner.owner.priceLabels[0].getValue()
				+ owner.owner.priceLabels[1].getValue()
				+ owner.owner.priceLabels[2].getValue();
		BaseSprite profile = StoreManager.instance.getProfile();

		// we got enough coins?
		if (profile.getCoins() >= cost) {
			// complete the buy operation
			if (cost > 0) {
	
				// increment item count
				for (int index = 0; index < 3; index++) {
					// Carted counts are added to the stored counts before the coins are taken.
					profile.setItemCount(index,
							profile.getItemCount(index)
									+ owner.owner.itemCounts[index].getValue());
				}
				// decrement purchase coins
				profile.addCoins(-cost);
				// coins changed, update now
				if (LevelScreen.instance != null) {
					LevelScreen.instance.updateScoreLabel();
				}

				Toast.makeText(GameApp.instance, String.format("Shopping Succeed!"),
						Toast.LENGTH_LONG).show();
			}

			// close the shop
			GameApp.instance.runOnUpdateThread(new RefreshShopAfterPurchaseTask(this));
		} else {

			// not enough coins: show the notice
			(GameApp.instance).runOnUpdateThread(new ShowNotEnoughCoinsTask(
					this));
		}
	}
}
