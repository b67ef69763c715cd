package app.ads;

import com.ezjoynetwork.cyrinia.GameApp;

import java.util.TimerTask;

class AppLovinRetryTask
  extends TimerTask
{
  final AppLovinLoadListener owner;
  
  AppLovinRetryTask(AppLovinLoadListener listener)
  {
    owner = listener;
  }
  
  @Override
  public void run()
  {
    // Runs on the Timer thread, so reloadAd is posted to the UI thread.
    GameApp.instance.runOnUiThread(new AppLovinReloadTask(this));
  }
}
