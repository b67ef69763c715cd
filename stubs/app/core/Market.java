package app.core;

import android.content.Context;

import app.action.Browser;
import app.ads.PlayStoreUtils;

/**
 * Stand-in for the cross-promotion service's client for one app. Its promoted games (Mode) are at
 * hand at once, so it is always ready and runs queued work at once.
 */
public class Market
{
  public static Market instance;
  
  public Market(String packageName, int appId, int flags)
  {
    instance = this;
  }
  
  public boolean isReady()
  {
    return true;
  }
  
  public void enqueue(Runnable task)
  {
    task.run();
  }
  
  public static boolean isAvailable()
  {
    return PlayStoreUtils.isPlayStoreInstalled();
  }
  
  public void openLink(String url, Context context, String siteName)
  {
    Browser.openUrl(url);
  }
}
