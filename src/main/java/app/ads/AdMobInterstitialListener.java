package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdMobInterstitialListener
  extends AdListener
{
  final AdMobAdModule owner;
  
  AdMobInterstitialListener(AdMobAdModule module)
  {
    owner = module;
  }
  
  @Override
  public void onAdClosed()
  {
    super.onAdClosed();
    // Starts the next load as soon as the ad closes, so another one can be ready for the next
    // show.
    owner.interstitialLoaded = false;
    owner.interstitial.loadAd(new AdRequest.Builder().build());
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    super.onAdFailedToLoad(errorCode);
    owner.interstitialLoaded = false;
    // retry loading after 30 seconds
    AdMobRetryTask task = new AdMobRetryTask(this);
    // Each failure schedules one retry after 30000 ms on the task's own Timer, which the task
    // cancels when it runs. The retry chain then reloads on the UI thread.
    task.timer.schedule(task, 30000L);
    Log.d("AdVender-Admob", "initInterstitial Ad is failed to load");
  }
  
  @Override
  public void onAdLeftApplication()
  {
    super.onAdLeftApplication();
  }
  
  @Override
  public void onAdLoaded()
  {
    super.onAdLoaded();
    owner.interstitialLoaded = true;
    Log.d("AdVender-Admob", "initInterstitial Ad Ready");
  }
  
  @Override
  public void onAdOpened()
  {
    super.onAdOpened();
  }
}
