/*
 * Runnable that the AppLovin retry timer posts to the UI thread; it calls the module's reloadAd
 * through retry task, listener and module.
 */
package app.ads;

class AppLovinReloadTask
  implements Runnable
{
  final AppLovinRetryTask owner;
  
  AppLovinReloadTask(AppLovinRetryTask retryTask)
  {
    owner = retryTask;
  }
  
  @Override
  public void run()
  {
    owner.owner.owner.reloadAd();
  }
}
