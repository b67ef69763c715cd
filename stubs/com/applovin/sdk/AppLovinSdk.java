package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK: one SDK object holding the ad service.
 */
public class AppLovinSdk
{
  private static final AppLovinSdk sdk = new AppLovinSdk();
  private final AppLovinAdService adService = new AppLovinAdService();
  
  public static AppLovinSdk getInstance(Context context)
  {
    return sdk;
  }
  
  public AppLovinAdService getAdService()
  {
    return adService;
  }
}
