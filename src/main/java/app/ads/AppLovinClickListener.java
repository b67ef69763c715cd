/*
 * Click listener for a shown AppLovin interstitial; it keeps its module but takes no action on a
 * click.
 */
package app.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickListener
  implements AppLovinAdClickListener
{
  final AppLovinInterstitialModule owner;
  
  AppLovinClickListener(AppLovinInterstitialModule module)
  {
    owner = module;
  }
  
  @Override
  public void adClicked(AppLovinAd ad) {}
}
