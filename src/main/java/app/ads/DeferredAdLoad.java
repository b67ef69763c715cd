/*
 * Runnable that asks the store manager's ad registry to show the interstitial registered under the
 * stored module name.
 */
package app.ads;

class DeferredAdLoad
  implements Runnable
{
  private final String name;
  final StoreManager owner;
  
  DeferredAdLoad(StoreManager storeManager, String moduleName)
  {
    owner = storeManager;
    name = moduleName;
  }
  
  @Override
  public void run()
  {
    owner.adManager.showInterstitial(name);
  }
}
