package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK: an ad callback.
 */
public interface AppLovinAdClickListener
{
  void adClicked(AppLovinAd ad);
}
