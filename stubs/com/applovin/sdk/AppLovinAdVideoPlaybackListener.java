package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK: an ad callback.
 */
public interface AppLovinAdVideoPlaybackListener
{
  void videoPlaybackBegan(AppLovinAd ad);
  
  void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
