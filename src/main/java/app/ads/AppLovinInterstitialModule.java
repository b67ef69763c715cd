/*
 * Holds at most one preloaded AppLovin interstitial and shows it in a new dialog. reloadAd runs at
 * construction, and runs again when a shown ad is hidden or its video ends. The load listener then
 * fills loadedAd and sets ready. This module has no banner, so the banner and lifecycle methods do
 * nothing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialModule
  extends AdModule
{
  AppLovinAd loadedAd = null;
  boolean ready = false;
  
  public AppLovinInterstitialModule(Activity activity, String name)
  {
    super(activity, name);
    reloadAd();
  }
  
  final void reloadAd()
  {
    // Both are cleared before the request. Until the next ad arrives, isReady reports false and
    // showInterstitial does nothing.
    loadedAd = null;
    ready = false;
    Log.d("AdVender-AppLovin", "AppLovin initInterstitialAdView()");
    AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinLoadListener(this));
  }
  
  @Override
  public boolean isReady()
  {
    return ready;
  }
  
  @Override
  public final void pause() {}
  
  @Override
  public final void resume() {}
  
  @Override
  public final void destroy() {}
  
  @Override
  public void showBanner() {}
  
  @Override
  public void hideBanner() {}
  
  @Override
  public void showInterstitial()
  {
    if (loadedAd != null)
    {
      // A new dialog with new listeners is built for each show, so listeners from an earlier show
      // are not reused.
      AppLovinInterstitialAdDialog interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
      interstitialDialog.setAdDisplayListener(new AppLovinDisplayListener(this));
      interstitialDialog.setAdVideoPlaybackListener(new AppLovinVideoListener(this));
      interstitialDialog.setAdClickListener(new AppLovinClickListener(this));
      interstitialDialog.showAndRender(loadedAd);
    }
  }
}
