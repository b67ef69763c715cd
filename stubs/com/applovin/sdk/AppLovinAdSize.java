package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK: an ad size.
 */
public final class AppLovinAdSize
{
  public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
