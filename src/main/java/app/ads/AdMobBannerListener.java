/*
 * Keeps the owning AdMob module's bannerLoaded flag in step with load results: true after a
 * successful load, false after any failure.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener
  extends AdListener
{
  final AdMobAdModule owner;
  
  AdMobBannerListener(AdMobAdModule module)
  {
    owner = module;
  }
  
  @Override
  public void onAdLoaded()
  {
    super.onAdLoaded();
    owner.bannerLoaded = true;
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    super.onAdFailedToLoad(errorCode);
    owner.bannerLoaded = false;
  }
}
