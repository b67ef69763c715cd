package app.core;

/**
 * How promotions are picked. No promo list is served, so the next poster has no image.
 */
public enum Mode
{
  NORMAL;
  
  public PosterInfo nextPoster()
  {
    return new PosterInfo();
  }
}
