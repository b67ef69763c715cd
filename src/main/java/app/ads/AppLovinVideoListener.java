/*
 * Video listener for a shown AppLovin interstitial. When playback ends, however much was watched,
 * it makes the module load the next ad.
 */
package app.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class AppLovinVideoListener
  implements AppLovinAdVideoPlaybackListener
{
  final AppLovinInterstitialModule owner;
  
  AppLovinVideoListener(AppLovinInterstitialModule module)
  {
    owner = module;
  }
  
  @Override
  public void videoPlaybackBegan(AppLovinAd ad) {}
  
  @Override
  public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
  {
    owner.reloadAd();
  }
}
