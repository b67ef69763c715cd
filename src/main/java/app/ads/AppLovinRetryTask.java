package app.ads;

import com.ezjoynetwork.cyrinia.GameApp;

import java.util.Timer;
import java.util.TimerTask;

class AppLovinRetryTask
  extends TimerTask
{
  final AppLovinLoadListener owner;
  final Timer timer = new Timer();
  
  AppLovinRetryTask(AppLovinLoadListener listener)
  {
    owner = listener;
  }
  
  @Override
  public void run()
  {
    // The one retry has run, so its Timer thread ends.
    timer.cancel();
    // Runs on the Timer thread, so reloadAd is posted to the UI thread.
    GameApp.instance.runOnUiThread(new AppLovinReloadTask(this));
  }
}
