package app.core;

import texture.Texture;

/**
 * Stand-in for the cross-promotion service's client: one promoted game, with its poster image
 * (null until prepared), its app kind, key and link. The poster is a plain solid placeholder made
 * in memory, named after the key.
 */
public class PosterInfo
{
  public Texture image;
  public int kind;
  public String key;
  public String url;
  
  PosterInfo(int kind, String key, String url)
  {
    this.kind = kind;
    this.key = key;
    this.url = url;
  }
  
  public void prepare()
  {
    if (image == null) {
      image = new Texture(key + "_poster", 320, 320);
    }
  }
}
