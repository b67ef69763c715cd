/*
 * Display listener for a shown AppLovin interstitial: when the ad is hidden it makes the module
 * drop it and load the next one.
 */
package app.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinDisplayListener
  implements AppLovinAdDisplayListener
{
  final AppLovinInterstitialModule owner;
  
  AppLovinDisplayListener(AppLovinInterstitialModule module)
  {
    owner = module;
  }
  
  @Override
  public void adDisplayed(AppLovinAd ad) {}
  
  @Override
  public void adHidden(AppLovinAd ad)
  {
    owner.reloadAd();
  }
}
