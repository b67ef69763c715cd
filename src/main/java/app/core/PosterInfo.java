package app.core;

import texture.Texture;

/**
 * One promoted game: its poster image (null when there is none), its app kind, key and link.
 */
public class PosterInfo
{
  public Texture image;
  public int kind;
  public String key;
  public String url;
  
  public void prepare() {}
}
