package app.game.ui;

import app.ads.TextureConfig;
import app.game.level.MainMenuScreen;
import core.Game;
import input.TouchEvent;
import widget.ImageSprite;

public class TapButton
  extends ImageSprite
{
  private final Game callback;
  
  public TapButton(Game tapCallback)
  {
    // Texture 100 supplies both the image and its size, and the sprite starts at 0, 0.
    super(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(100), TextureConfig.INSTANCE.createSize(TextureConfig.INSTANCE.getTexture(100).getWidth(), TextureConfig.INSTANCE.getTexture(100).getHeight()));
    callback = tapCallback;
  }
  
  @Override
  public boolean onTap(TouchEvent caller, float x, float y)
  {
    // Opens the share scene only for a touch-down and only when it is not already open. Every
    // tap still returns true.
    if ((caller.getAction() == TouchEvent.ACTION_DOWN) && (!MainMenuScreen.instance.getShareScene().isOpen())) {
      MainMenuScreen.instance.getShareScene().open(callback);
    }
    return true;
  }
}
