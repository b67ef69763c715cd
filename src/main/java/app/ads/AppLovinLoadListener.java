package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AppLovinLoadListener
  implements AppLovinAdLoadListener
{
  final AppLovinInterstitialModule owner;
  
  AppLovinLoadListener(AppLovinInterstitialModule module)
  {
    owner = module;
  }
  
  @Override
  public void adReceived(AppLovinAd ad)
  {
    owner.loadedAd = ad;
    owner.ready = true;
    Log.d("AdVender-AppLovin", "AppLovin Ad Ready");
  }
  
  @Override
  public void failedToReceiveAd(int errorCode)
  {
    Log.d("AdVender-AppLovin", "failedToReceiveAd()");
    // retry loading after 30 seconds
    AppLovinRetryTask task = new AppLovinRetryTask(this);
    // Each failure schedules one reload after 30000 ms on the task's own Timer, which the task
    // cancels when it runs. ready stays false in the meantime.
    task.timer.schedule(task, 30000L);
  }
}
