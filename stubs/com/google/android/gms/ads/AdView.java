package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads banner: a plain view of its AdSize whose ad, a solid strip,
 * loads at once (reported on the main looper).
 */
public class AdView
  extends FrameLayout
{
  private AdListener listener;
  
  public AdView(Context context)
  {
    super(context);
  }
  
  public void setAdUnitId(String adUnitId) {}
  
  public void setAdSize(AdSize adSize)
  {
    setLayoutParams(new ViewGroup.LayoutParams(adSize.width, Math.round(adSize.height * getResources().getDisplayMetrics().density)));
  }
  
  public void setAdListener(AdListener adListener)
  {
    listener = adListener;
  }
  
  public void loadAd(AdRequest request)
  {
    new Handler(Looper.getMainLooper()).post(() -> {
      setBackgroundColor(0xFF2E5E9E); // the loaded ad: a plain solid strip
      listener.onAdLoaded();
    });
  }
  
  public void pause() {}
  
  public void resume() {}
  
  public void destroy() {}
}
