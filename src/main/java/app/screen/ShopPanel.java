package app.screen;

import javax.microedition.khronos.opengles.GL10;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.game.ui.LevelButton;
import modifier.BounceAction;
import action.DelayAction;
import action.FadeAction;
import action.Parallel;
import action.PulseAction;
import action.Sequence;
import entity.Event;
import widget.ImageSprite;
import engine.scene.Scene;
import shape.SolidSprite;
import sprite.BackgroundLayer;
import text.TextLabel;

/**
 * Coin shop overlay drawn into the owner screen's scene. It has three item rows (minus button,
 * count, plus button, price) and buy and cancel buttons. buildUi must run before show, hide or
 * layoutPanel.
 */
public class ShopPanel
{
  private SolidSprite dimBackground;
  private BackgroundLayer panelImage;
  private BackgroundLayer myCoinsText;
  private BackgroundLayer coinIcon;
  private TextLabel totalLabel;
  private LevelButton buyButton;
  private LevelButton cancelButton;
  private BackgroundLayer[] rowBackgrounds;
  private LevelButton[] plusButtons;
  private LevelButton[] minusButtons;
  private BackgroundLayer[] itemIcons;
  TextLabel[] countLabels;
  private BackgroundLayer[] priceIcons;
  TextLabel[] priceLabels;
  BackgroundLayer noticeSprite;
  private boolean showing = false;
  final BaseScreen owner;
  final Runnable onClose;
  /**
   * Each of the seven row arrays holds exactly three entries, one per row index 0..2. The button
   * tasks use those indexes directly.
   */
  public ShopPanel(BaseScreen owner, Runnable onClose)
  {
    this.owner = owner;
    this.onClose = onClose;
    this.rowBackgrounds = new BackgroundLayer[3];
    this.plusButtons = new LevelButton[3];
    this.minusButtons = new LevelButton[3];
    this.itemIcons = new BackgroundLayer[3];
    this.countLabels = new TextLabel[3];
    this.priceIcons = new BackgroundLayer[3];
    this.priceLabels = new TextLabel[3];
  }

  //动画进入
  final void animateIn(final BackgroundLayer banner, final Runnable onClose)
  {
	  //返回当前场景
    Scene localScene = owner.getScene();
    //再当前场景的主层中移除？
    localScene.getMainLayer().remove(banner);
    //所有对当前精灵的动作停止
    banner.stopAllActions();
    
    // The banner pulses between 0.2 and 1.0 of the global scale. It starts small at f1.
    float f1 = 0.2F * GameApp.scale;
    float f2 = 1.0F * GameApp.scale;
    //设置精灵的源x  源y
    banner.setOrigin(banner.getBaseWidth() / 2.0F, banner.getBaseHeight() / 2.0F);
    
    banner.setBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    // The origin was set to the centre above, so scaling grows the banner around its middle.
    banner.setScale(f1);
    banner.setAlpha(1.0F);
    //设置位置
    banner.setPosition((this.owner.getScreenWidth() - banner.getBaseWidth()) / 2.0F, (owner.getScreenHeight() - banner.getBaseHeight()) / 2.0F);
    
    //调整动作
    banner.runAction(new Parallel(new Sequence(new DelayAction(1.5F), new BounceAction(0.5F)), new PulseAction(0.3F, f1, f2, banner.getBaseWidth() / 2.0F, banner.getBaseHeight() / 2.0F)));
    
    //动画结束后移除精灵，有回调时关闭商店并执行回调
    banner.runAction(new DelayAction(2.0F, new BuyListener(this, localScene, banner, onClose)));
    // The banner was removed at the top, so a repeated call never adds it twice. The 2 s delayed
    // listener removes it again, after the 1.5 s delay plus the 0.5 s bounce.
    localScene.getMainLayer().add((Event) banner);
  }
  //进行调整
  final void layoutPanel()
  {
	  //获取图片的实际宽度来计算
    float gap = 0.8F * this.coinIcon.getWidth();
    //myCoinsText的宽度 + coinIcon的宽度 * 0.8f + coinIcon的宽度 + totalLabel的宽   总宽度
    float totalWidth = this.myCoinsText.getWidth() + gap + this.coinIcon.getWidth() + this.totalLabel.getWidth();
    //获取panelImage的x值
    float panelX = this.panelImage.getX();
    //获取panelImage 的宽度
    float panelWidth = this.panelImage.getWidth();
    // Centres the my-coins text, gap, coin icon and total label in the panel, 80*scale below its
    // top. For example, with panel x 100 and width 400, item 60, coin 40 (gap 32) and label 50,
    // the total is 182, so the item sits at x 100 + (400 - 182) / 2 = 209.
    this.myCoinsText.setPosition((panelWidth - totalWidth) / 2.0F + panelX, this.panelImage.getY() + 80.0F * GameApp.scale);
    //myCoinsText的右边缘 +  0.8 * coinIcon的宽度
    float coinX = gap + (this.myCoinsText.getX() + this.myCoinsText.getWidth());
    // The coin is vertically centred on the my-coins text. The label below it is bottom-aligned with
    // the coin.
    this.coinIcon.setPosition(coinX, this.myCoinsText.getY() + (this.myCoinsText.getHeight() - this.coinIcon.getHeight()) / 2.0F);
    this.totalLabel.setPosition(this.coinIcon.getX() + this.coinIcon.getWidth(), this.coinIcon.getY() + this.coinIcon.getHeight() - this.totalLabel.getHeight());

  }

  /**
   * Resets both buttons to alpha 0 and restarts the fade. Older actions are stopped first so a
   * leftover fade cannot run alongside the new one.
   */
  private void fadeInButtons()
  {
	  //设置透明度
    this.buyButton.setAlpha(0.0F);
    this.cancelButton.setAlpha(0.0F);
    //停止所有动作
    this.buyButton.stopAllActions();
    this.cancelButton.stopAllActions();
    this.buyButton.runAction(new FadeAction(0.5F));
    this.cancelButton.runAction(new FadeAction(0.5F));
  }

  public final boolean isShowing()
  {
    return this.showing;
  }

  /**
   * Creates and places every sprite once; show and hide only add and remove them. Positions use
   * the screen size at the time of this call.
   */
  public void buildUi()
  {
    int i = (int)this.owner.getScreenWidth();
    int j = (int)this.owner.getScreenHeight();
    // Full-screen black at half alpha behind the panel.
    this.dimBackground = new SolidSprite(0.0F, 0.0F, i, j, TextureConfig.INSTANCE.createTexture(i, j));
    this.dimBackground.setBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    this.dimBackground.setColor(0.0F, 0.0F, 0.0F, 0.5F);

    this.panelImage = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(216));
    this.panelImage.setPosition((this.owner.getScreenWidth() - this.panelImage.getWidth()) / 2.0F, (this.owner.getScreenHeight() - this.panelImage.getHeight()) / 2.0F);
    this.myCoinsText = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(120));
    this.coinIcon = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(109));
    // This label re-runs layoutPanel whenever its value changes, keeping the row centred.
    this.totalLabel = new ShopCountLabel(this,SoundConfig.INSTANCE.getFont(0), "x", 0.5F);
    this.totalLabel.setOrigin(0.0F, 0.0F);
    this.totalLabel.setScale(0.7F * GameApp.scale);
    this.buyButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(217), 2, false, new PurchaseAction(this));
    this.cancelButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(208), 2, false, new CloseShopAction(this));
    for (int k = 0; k < 3; k++)
    {
      this.minusButtons[k] = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(218), 2, false, new DecrementAction(this, k));
      // The last row uses a different background texture.
      if (k != 2)
        this.rowBackgrounds[k] = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(220));
      else
        this.rowBackgrounds[k] = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(221));
      this.plusButtons[k] = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(219), 2, false, new IncrementAction(this, k));
      if (k == 0)
        this.itemIcons[k] = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(26));
      else if (k == 1)
        this.itemIcons[k] = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(33));
      else if (k == 2)
        this.itemIcons[k] = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(34));
      this.countLabels[k] = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
      this.countLabels[k].setOrigin(0.0F, 0.0F);
      this.countLabels[k].setScale(0.6F * GameApp.scale);
      this.priceIcons[k] = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(109));
      this.priceLabels[k] = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
      this.priceLabels[k].setOrigin(0.0F, 0.0F);
      this.priceLabels[k].setScale(0.6F * GameApp.scale);
    }
    // Three equal gaps: left margin, between the buttons, right margin. For example, a 400 wide
    // panel with two 100 wide buttons gives gaps of 66.7, putting cancel at x+66.7 and buy at
    // x+233.3.
    float  buttonY = this.panelImage.getY() + this.panelImage.getHeight() - this.cancelButton.getHeight() * 1.5F;
    float  buttonOffset = (this.panelImage.getWidth() - this.buyButton.getWidth() - this.cancelButton.getWidth()) / 3.0F;
    this.cancelButton.setPosition(this.panelImage.getX() + buttonOffset, buttonY);
    this.buyButton.setPosition(this.panelImage.getX() + buttonOffset + buttonOffset + this.cancelButton.getWidth(), buttonY);
    // Rows start 125*scale below the panel top and sit 1.3 row-background heights apart.
    float  rowPitch = 1.3F * this.rowBackgrounds[0].getHeight();
    for (float row = 0; row < 3; row++)
    {
          float  rowY = this.panelImage.getY() + 125.0F * GameApp.scale + row * rowPitch;
      this.minusButtons[((int)row)].setPosition(this.panelImage.getX() + 35.0F * GameApp.scale, rowY);
      this.rowBackgrounds[((int)row)].setPosition(this.minusButtons[((int)row)].getX() + this.minusButtons[((int)row)].getWidth(), rowY);
      this.plusButtons[((int)row)].setPosition(this.rowBackgrounds[((int)row)].getX() + this.rowBackgrounds[((int)row)].getWidth(), rowY);
      // The icon sits at 20% of the spare width inside its background and is vertically centred.
      this.itemIcons[((int)row)].setPosition(this.rowBackgrounds[((int)row)].getX() + 0.2F * (this.rowBackgrounds[((int)row)].getWidth() - this.itemIcons[((int)row)].getWidth()), this.rowBackgrounds[((int)row)].getY() + 0.5F * (this.rowBackgrounds[((int)row)].getHeight() - this.itemIcons[((int)row)].getHeight()));
      this.countLabels[((int)row)].setPosition(this.itemIcons[((int)row)].getX() + this.itemIcons[((int)row)].getWidth(), this.itemIcons[((int)row)].getY() + 0.3F * (this.itemIcons[((int)row)].getHeight() - this.countLabels[((int)row)].getHeight()));
      this.priceIcons[((int)row)].setPosition(this.plusButtons[((int)row)].getX() + this.plusButtons[((int)row)].getWidth() + 10.0F * GameApp.scale, this.plusButtons[((int)row)].getY() + (this.plusButtons[((int)row)].getHeight() - this.priceIcons[((int)row)].getHeight()) / 2.0F);
      this.priceLabels[((int)row)].setPosition(this.priceIcons[((int)row)].getX() + this.priceIcons[((int)row)].getWidth(), this.plusButtons[((int)row)].getY() + (this.plusButtons[((int)row)].getHeight() - this.priceLabels[((int)row)].getHeight()) / 2.0F);
    }
    // The banner is built here but only added to the scene by animateIn.
    this.noticeSprite = new BackgroundLayer(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(123));
    // Needs myCoinsText, coinIcon and totalLabel, which are created above.
    layoutPanel();
  }

  /**
   * Adds eight buttons and registers each for touch. hide unregisters the same eight, so keep both
   * lists matched.
   */
  public final void show()
  {
    Scene localScene = this.owner.getScene();
    localScene.getBackgroundLayer().add((Event) this.dimBackground);
    localScene.getMainLayer().add((Event) this.panelImage);
    localScene.getMainLayer().add((Event) this.cancelButton);
    localScene.registerButton(this.cancelButton);
    localScene.getMainLayer().add((Event) this.buyButton);
    localScene.registerButton(this.buyButton);
    localScene.getMainLayer().add((Event) this.myCoinsText);
    localScene.getMainLayer().add((Event) this.coinIcon);
    localScene.getMainLayer().add((Event) this.totalLabel);
    for (int i = 0; i < 3; i++)
    {
      localScene.getMainLayer().add((Event) this.minusButtons[i]);
      localScene.registerButton(this.minusButtons[i]);
      localScene.getMainLayer().add((Event) this.rowBackgrounds[i]);
      localScene.getMainLayer().add((Event) this.plusButtons[i]);
      localScene.registerButton(this.plusButtons[i]);
      localScene.getMainLayer().add((Event) this.itemIcons[i]);
      localScene.getMainLayer().add((Event) this.countLabels[i]);
      localScene.getMainLayer().add((Event) this.priceIcons[i]);
      localScene.getMainLayer().add((Event) this.priceLabels[i]);
    }
    for (int i = 0; i < 3; i++)
    {
      // Counts and prices restart at 0 on every show, so earlier picks never carry into a new
      // purchase.
      this.countLabels[i].setValue(0);
      this.priceLabels[i].setValue(0);
    }
    this.totalLabel.setValue(0);
    // The total label shows the current coin balance.
    this.totalLabel.addValue(StoreManager.instance.getProfile().getCoins());
    // Drops a banner still on screen from an earlier not-enough-coins attempt.
    localScene.getMainLayer().remove(this.noticeSprite);
    fadeInButtons();
    this.showing = true;
  }

  /**
   * Mirror of show. It also calls owner.onRefresh after everything is removed.
   */
  public final void hide()
  {
    Scene localScene = this.owner.getScene();
    localScene.getBackgroundLayer().remove(this.dimBackground);
    localScene.getMainLayer().remove(this.panelImage);
    localScene.getMainLayer().remove(this.cancelButton);
    localScene.unregisterButton(this.cancelButton);
    localScene.getMainLayer().remove(this.buyButton);
    localScene.unregisterButton(this.buyButton);
    localScene.getMainLayer().remove(this.myCoinsText);
    localScene.getMainLayer().remove(this.coinIcon);
    localScene.getMainLayer().remove(this.totalLabel);
    for (int i = 0; i < 3; i++)
    {
      localScene.getMainLayer().remove(this.minusButtons[i]);
      localScene.unregisterButton(this.minusButtons[i]);
      localScene.getMainLayer().remove(this.rowBackgrounds[i]);
      localScene.getMainLayer().remove(this.plusButtons[i]);
      localScene.unregisterButton(this.plusButtons[i]);
      localScene.getMainLayer().remove(this.itemIcons[i]);
      localScene.getMainLayer().remove(this.countLabels[i]);
      localScene.getMainLayer().remove(this.priceIcons[i]);
      localScene.getMainLayer().remove(this.priceLabels[i]);
    }
    this.owner.onRefresh();
    this.showing = false;
  }
}
