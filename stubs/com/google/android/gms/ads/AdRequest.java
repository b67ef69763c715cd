package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: an ad request.
 */
public final class AdRequest
{
  public static final class Builder
  {
    public AdRequest build()
    {
      return new AdRequest();
    }
  }
}
