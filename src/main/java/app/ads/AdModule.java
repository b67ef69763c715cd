/*
 * Abstract base for an ad network. Subclasses implement readiness, the pause, resume and destroy
 * lifecycle, and banner or interstitial display; each receives the activity and the registry name
 * as final fields.
 */
package app.ads;

import android.app.Activity;

/**
 * One ad network held by AdModuleRegistry under its name.
 */
public abstract class AdModule
{
  final Activity activity;
  final String name;
  
  public AdModule(Activity activity, String name)
  {
    this.activity = activity;
    this.name = name;
  }
  
  public abstract boolean isReady();
  
  public abstract void pause();
  
  public abstract void resume();
  
  public abstract void destroy();
  
  public abstract void showBanner();
  
  public abstract void hideBanner();
  
  public abstract void showInterstitial();
}
