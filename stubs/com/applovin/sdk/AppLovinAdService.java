package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK's ad service: every load delivers an ad on the main looper.
 */
public class AppLovinAdService
{
  public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener)
  {
    new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd()));
  }
}
