/*
 * Keeps ad modules by name and forwards each call either to one named module or to every stored
 * module. Every public method is synchronized on the registry, so registration and the fan-out
 * loops cannot interleave across threads. The bannerShown flag ties showBanner to hideAll: a later
 * showBanner first hides every banner, and hideAll clears the flag.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class AdModuleRegistry
{
  /**
   * TreeMap keeps the names sorted, so the loops visit modules in name order. A null module may be
   * stored; every loop skips it.
   */
  private final Map modules = new TreeMap();
  private boolean bannerShown = false;
  
  public final synchronized void pauseAll()
  {
    Iterator iterator = modules.entrySet().iterator();
    while (iterator.hasNext())
    {
      AdModule module = (AdModule)((Entry)iterator.next()).getValue();
      if (module != null) {
        module.pause();
      }
    }
  }
  
  public final synchronized boolean isReady(String name)
  {
    // An unknown name reports not ready rather than failing.
    AdModule module = (AdModule)modules.get(name);
    if (module == null) {
      return false;
    }
    return module.isReady();
  }
  
  public final synchronized boolean register(String name, AdModule module)
  {
    // Registering a name again replaces the old module without calling destroy on it. The method
    // always returns true.
    if (modules.containsKey(name)) {
      modules.remove(name);
    }
    modules.put(name, module);
    return true;
  }
  
  public final synchronized void resumeAll()
  {
    Iterator iterator = modules.entrySet().iterator();
    while (iterator.hasNext())
    {
      AdModule module = (AdModule)((Entry)iterator.next()).getValue();
      if (module != null) {
        module.resume();
      }
    }
  }
  
  public final synchronized void showBanner(String name)
  {
    // Once a banner has been shown, all banners are hidden first, so at most one
    // stays on screen.
    if (bannerShown) {
      hideAll();
    }
    AdModule module = (AdModule)modules.get(name);
    if (module != null)
    {
      module.showBanner();
      // Set only when the name was found. An unknown name leaves bannerShown false.
      bannerShown = true;
    }
  }
  
  public final synchronized void destroyAll()
  {
    Iterator iterator = modules.entrySet().iterator();
    while (iterator.hasNext())
    {
      AdModule module = (AdModule)((Entry)iterator.next()).getValue();
      if (module != null) {
        module.destroy();
      }
    }
  }
  
  public final synchronized void showInterstitial(String name)
  {
    AdModule module = (AdModule)modules.get(name);
    if (module != null) {
      module.showInterstitial();
    }
  }
  
  public final synchronized void hideAll()
  {
    Iterator iterator = modules.entrySet().iterator();
    while (iterator.hasNext())
    {
      AdModule module = (AdModule)((Entry)iterator.next()).getValue();
      if (module != null) {
        module.hideBanner();
      }
    }
    // Cleared after the loop, so the next showBanner skips the extra hideAll pass.
    bannerShown = false;
  }
}
