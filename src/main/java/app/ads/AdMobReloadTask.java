/*
 * Runnable that the retry timer posts to the UI thread; it reaches the module through retry task,
 * listener and module, and requests a fresh interstitial ad.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

class AdMobReloadTask
  implements Runnable
{
  final AdMobRetryTask owner;
  
  AdMobReloadTask(AdMobRetryTask retryTask)
  {
    owner = retryTask;
  }
  
  @Override
  public void run()
  {
    owner.owner.owner.interstitial.loadAd(new AdRequest.Builder().build());
  }
}
