package app.screen;

import android.widget.Toast;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.StoreManager;
import app.data.Progress;
import app.game.level.LevelScene;
import app.profile.BaseSprite;

 class SkipLevelTask implements Runnable
{
	final SkipLevelAction action;
  SkipLevelTask(SkipLevelAction skipLevelAction)
  {
	  action=skipLevelAction;
  }

  public void run()
  {
    Progress localProgress = GameApp.activity.getProgress();
    // Only a level with no recorded stars can be skipped. Otherwise a Toast is shown and the
    // screen closes.
    if (localProgress.getRecord(action.owner.level) == null)
    {
      BaseSprite localBaseSprite = StoreManager.instance.getProfile();
      // A skip costs 50 coins, the same threshold LevelSkipScreen uses for its hint.
      if (localBaseSprite.getCoins() >= 50)
      {
        // Stored with -1 rather than a real star count, before the coins are taken.
        localProgress.setLevelStars(action.owner.level, -1, 0, 0);
        localBaseSprite.addCoins(-50);
        Toast.makeText(GameApp.activity, String.format("Level %d skipped!", new Object[] {Integer.valueOf(action.owner.level) }), 1).show();
        com.mobclick.android.MobclickAgent.onEvent(GameApp.activity, "skipped_level", "level_" + action.owner.level);
        LevelScene.instance.showBonusPanel();
        // Closing and reloading run on the game thread after the Toast.
        GameApp.activity.postToGameThread(new ShowSkippedTask(this));
      }
      else {
        GameApp.activity.postToGameThread(new ShowNotEnoughTask(this));
      }
    }else {
      Toast.makeText(GameApp.activity, String.format("You have passed the level %d!", new Object[] {Integer.valueOf(action.owner.level) }), 1).show();
      GameApp.activity.postToGameThread(new ShowPassedTask(this));
    }
  }
}
