package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: a banner size.
 */
public final class AdSize
{
  // Full width (-1, as MATCH_PARENT) and 50 dp high.
  public static final AdSize SMART_BANNER = new AdSize(-1, 50);
  final int width;
  final int height;
  
  private AdSize(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
