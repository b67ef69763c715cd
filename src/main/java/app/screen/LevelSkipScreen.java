package app.screen;

import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.StoreManager;
import app.ads.TextureConfig;
import core.Game;
import app.game.ui.LevelButton;
import action.FadeAction;
import entity.Event;
import widget.ImageSprite;
import render.RenderContext;
import sprite.BackgroundLayer;

/**
 * Screen offering to skip the current level for coins.
 */
public class LevelSkipScreen extends BaseScreen
{
  private BackgroundLayer titleImage;
  private LevelButton skipButton;
  private LevelButton backButton;
  private BackgroundLayer hintImage;
  /**
   * Stays -1 until setLevel is called; SkipLevelTask reads this value.
   */
  int level = -1;

  public LevelSkipScreen(Game paramGame, RenderContext paramRenderContext)
  {
    super(paramGame, paramRenderContext);
  }

  /**
   * Resets both buttons to alpha 0 and restarts their fade, stopping older actions first.
   */
  private void fadeInButtons()
  {
    this.skipButton.setAlpha(0.0F);
   
    this.backButton.setAlpha(0.0F);
    this.skipButton.stopAllActions();
    this.backButton.stopAllActions();
    this.skipButton.runAction(new FadeAction(0.5F));
    this.backButton.runAction(new FadeAction(0.5F));
  }

  public final void setLevel(int paramInt)
  {
    this.level = paramInt;
  }

  @Override
  public boolean onKey(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool;
    // Key code 4 is Android's back key. It is consumed, and the screen is closed on the game
    // thread.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      GameApp.activity.postToGameThread(new BackKeyTask(this));
      bool = true;
    }
    else
    {
      bool = super.onKey(paramInt, paramKeyEvent);
    }
    return bool;
  }

  @Override
  protected void onTick()
  {
  }

  @Override
  public void build()
  {
	  this.titleImage = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(201));
    this.titleImage.setPosition((this.viewport.getWidth() - this.titleImage.getWidth()) / 2.0F, (this.getScreenHeight() - this.titleImage.getHeight()) / 2.0F);
    this.scene.getMainLayer().add((Event) this.titleImage);
    // The hint is created here but only added by onShow.
    this.hintImage = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(204));
    this.hintImage.setPosition((this.viewport.getWidth() - this.hintImage.getWidth()) / 2.0F, this.titleImage.getY() + 0.48F * this.titleImage.getHeight());
    this.skipButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(202), 3, false, new SkipLevelAction(this));
    this.scene.getMainLayer().add((Event) this.skipButton);
    this.scene.registerButton(this.skipButton);
    this.backButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(203), 2, false, new OpenMenuAction(this));
    this.scene.getMainLayer().add((Event) this.backButton);
    this.scene.registerButton(this.backButton);
    // Buttons sit 1.6 button heights above the title's bottom edge, with three equal gaps across
    // its width, the same way as in the shop.
    float f1 = this.titleImage.getY() + this.titleImage.getHeight() - 1.6F * this.backButton.getHeight();
    float f2 = (this.titleImage.getWidth() - this.skipButton.getWidth() - this.backButton.getWidth()) / 3.0F;
    this.backButton.setPosition(this.titleImage.getX() + f2, f1);
    this.skipButton.setPosition(this.titleImage.getX() + f2 + f2 + this.backButton.getWidth(), f1);
  }

  @Override
  protected void onShow()
  {
    super.onShow();
    // The hint is removed first so repeated shows never stack it. It is added only when coins are
    // below the 50 a skip costs.
    this.scene.getMainLayer().remove(this.hintImage);
    if (StoreManager.instance.getProfile().getCoins() < 50)
      this.scene.getMainLayer().add((Event) this.hintImage);
    fadeInButtons();
  }

  @Override
  protected void onHide()
  {
    super.onHide();
  }
}
