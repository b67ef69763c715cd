package app.core;

/**
 * Stand-in for the cross-promotion service's client: the promotions the player should not see.
 * No key is blocked.
 */
public class Filter
{
  public static boolean isBlocked(String key)
  {
    return false;
  }
}
