package app.ads;

import com.ezjoynetwork.cyrinia.GameApp;

import java.util.Timer;
import java.util.TimerTask;

class AdMobRetryTask
  extends TimerTask
{
  final AdMobInterstitialListener owner;
  final Timer timer = new Timer();
  
  AdMobRetryTask(AdMobInterstitialListener listener)
  {
    owner = listener;
  }
  
  @Override
  public void run()
  {
    // The one retry has run, so its Timer thread ends.
    timer.cancel();
    // Runs on the Timer thread, so the reload is posted to the UI thread.
    GameApp.instance.runOnUiThread(new AdMobReloadTask(this));
  }
}
