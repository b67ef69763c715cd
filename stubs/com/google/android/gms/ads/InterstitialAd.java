package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads interstitial: it loads at once, and once shown it closes by
 * itself (reported on the main looper).
 */
public class InterstitialAd
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AdListener listener;
  private boolean loaded = false;
  
  public InterstitialAd(Context context) {}
  
  public void setAdUnitId(String adUnitId) {}
  
  public void setAdListener(AdListener adListener)
  {
    listener = adListener;
  }
  
  public void loadAd(AdRequest request)
  {
    handler.post(() -> {
      loaded = true;
      listener.onAdLoaded();
    });
  }
  
  public boolean isLoaded()
  {
    return loaded;
  }
  
  public void show()
  {
    if (loaded)
    {
      loaded = false;
      listener.onAdOpened();
      handler.post(() -> listener.onAdClosed());
    }
  }
}
