package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Stand-in for the AppLovin interstitial dialog: shows the ad, which hides by itself (reported on
 * the main looper).
 */
public class AppLovinInterstitialAdDialog
{
  private AppLovinAdDisplayListener displayListener;
  
  public void setAdDisplayListener(AppLovinAdDisplayListener listener)
  {
    displayListener = listener;
  }
  
  public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {}
  
  public void setAdClickListener(AppLovinAdClickListener listener) {}
  
  public void showAndRender(AppLovinAd ad)
  {
    displayListener.adDisplayed(ad);
    new Handler(Looper.getMainLooper()).post(() -> displayListener.adHidden(ad));
  }
}
