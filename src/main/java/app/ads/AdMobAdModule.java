/*
 * Wraps one Google Mobile Ads banner and one interstitial behind the AdModule interface. The
 * constructor creates both and starts loading them at once. Listener objects hold a back-reference
 * to this module; later they set the package-visible interstitialLoaded flag and reload after a
 * close or a failure. The banner is placed in the bottom container on demand. Pause, resume and
 * destroy are passed only to the banner view.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.ezjoynetwork.cyrinia.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdModule
  extends AdModule
{
  private AdView banner = null;
  InterstitialAd interstitial = null;
  private ViewGroup topLayout = null;
  private ViewGroup bottomLayout = null;
  boolean bannerLoaded = false;
  boolean interstitialLoaded = false;
  
  public AdMobAdModule(Activity activity, String name, String adBannerKey, String adInterstitialKey)
  {
    super(activity, name);
    loadBanner(adBannerKey);
    loadInterstitial(adInterstitialKey);
  }
  
  private final void loadBanner(String adKey)
  {
    // Both containers must already be in the activity's inflated layout when the constructor runs.
    // Otherwise these fields hold null, and showBanner or hideBanner fails later.
    topLayout = activity.findViewById(R.id.ad_layout_top);
    bottomLayout = activity.findViewById(R.id.ad_layout_bottom);
    
    banner = new AdView(activity);
    banner.setAdUnitId(adKey);
    banner.setAdSize(AdSize.SMART_BANNER);
    banner.setAdListener(new AdMobBannerListener(this));
    AdRequest adRequest = new AdRequest.Builder().build();
    banner.loadAd(adRequest);
  }
  
  private final void loadInterstitial(String adKey)
  {
    interstitial = new InterstitialAd(activity);
    interstitial.setAdUnitId(adKey);
    interstitial.setAdListener(new AdMobInterstitialListener(this));
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitial.loadAd(adRequest);
  }
  
  @Override
  public boolean isReady()
  {
    // Only the interstitial counts here. The flag becomes true in the interstitial listener's
    // onAdLoaded and false again on close or failure; the banner state is not consulted.
    return interstitialLoaded;
  }
  
  @Override
  public final void pause()
  {
    banner.pause();
  }
  
  @Override
  public final void resume()
  {
    banner.resume();
  }
  
  @Override
  public final void destroy()
  {
    banner.destroy();
  }
  
  @Override
  public void showBanner()
  {
    // Android refuses to add a view that still has a parent, so the banner is detached first.
    // Calling showBanner twice therefore works.
    hideBanner();
    bottomLayout.addView(banner);
  }
  
  @Override
  public void hideBanner()
  {
    if (banner.getParent() != null)
    {
      topLayout.removeView(banner);
      bottomLayout.removeView(banner);
    }
  }
  
  @Override
  public void showInterstitial()
  {
    // When no ad is loaded yet, the call does nothing rather than waiting.
    if (interstitial.isLoaded()) {
      interstitial.show();
    }
  }
}
