package app.profile;

import android.content.SharedPreferences;

/**
 * The player's profile: the coin balance, the three tool stocks (0 rainbow, 1 bomb, 2 eagle) and
 * the one-time rate and share flags, kept in SharedPreferences.
 */
public class BaseSprite
{
  private final SharedPreferences prefs;
  
  public BaseSprite(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }
  
  public int getCoins()
  {
    return prefs.getInt("coins", 0);
  }
  
  public void addCoins(int delta)
  {
    prefs.edit().putInt("coins", getCoins() + delta).apply();
  }
  
  public int getItemCount(int item)
  {
    return prefs.getInt("item" + item, 0);
  }
  
  public void setItemCount(int item, int count)
  {
    prefs.edit().putInt("item" + item, count).apply();
  }
  
  /**
   * Ads are on.
   */
  public boolean needsRefresh()
  {
    return true;
  }
  
  /**
   * Rated: set once, before the market page opens from the rate button.
   */
  public boolean isRated()
  {
    return prefs.getBoolean("rated", false);
  }
  
  public void setRated()
  {
    prefs.edit().putBoolean("rated", true).apply();
  }
  
  /**
   * Shared: set once, before the share button opens its page.
   */
  public boolean isShared()
  {
    return prefs.getBoolean("shared", false);
  }
  
  public void setShared()
  {
    prefs.edit().putBoolean("shared", true).apply();
  }
}
