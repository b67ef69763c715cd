package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads interstitial: it loads at once, and once shown (a plain
 * full-screen dialog) it closes by itself (reported on the main looper).
 */
public class InterstitialAd
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AdListener listener;
  private boolean loaded = false;
  private final Dialog dialog;
  
  public InterstitialAd(Context context)
  {
    dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
  }
  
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
      dialog.show();
      listener.onAdOpened();
      handler.post(() -> {
        dialog.dismiss();
        listener.onAdClosed();
      });
    }
  }
}
