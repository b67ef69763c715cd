package app.core;

/**
 * Promotions the player should not see; no key is blocked.
 */
public class Filter
{
  public static boolean isBlocked(String key)
  {
    return false;
  }
}
