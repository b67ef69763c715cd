package app.ads;

import com.ezjoynetwork.cyrinia.GameApp;

import java.util.TimerTask;

class AdMobRetryTask
  extends TimerTask
{
  final AdMobInterstitialListener owner;
  
  AdMobRetryTask(AdMobInterstitialListener listener)
  {
    owner = listener;
  }
  
  @Override
  public void run()
  {
    // Runs on the Timer thread, so the reload is posted to the UI thread.
    GameApp.instance.runOnUiThread(new AdMobReloadTask(this));
  }
}
