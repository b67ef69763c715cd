/*
 * Shop panel with three item rows, each with minus and plus buttons, an item count and a price,
 * plus a coin-balance row and purchase and close buttons. build creates and places every sprite
 * relative to titleBar, so titleBar must be placed first. Button presses go through Post* tasks
 * that move the work onto the update thread, or the UI thread for purchases. Those tasks read and
 * write itemCounts and priceLabels directly. onShow zeroes the rows and loads the profile's coins.
 * A failed purchase plays noticeSprite through animateMessage, whose FlyOutFinishedCallback can
 * close the shop.
 */
package app.screen;

import javax.microedition.khronos.opengles.GL10;

import android.view.KeyEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.game.ui.LevelButton;
import core.Game;
import sprite.BackgroundLayer;
import modifier.BounceAction;
import action.DelayAction;
import action.FadeAction;
import action.Parallel;
import action.PulseAction;
import action.Sequence;
import render.RenderContext;
import widget.ImageSprite;
import text.TextLabel;

public class ShopScreen extends BaseScreen {

	/**
	 * Panel background; every other control's position is computed from its x, y, width and
	 * height.
	 */
	private BackgroundLayer titleBar;

	/**
	 * Left icon of the coin row laid out by layoutCoinRow.
	 */
	private BackgroundLayer coinIcon;

	/**
	 * Middle icon of the coin row; 0.8 of its width sets the gap after coinIcon.
	 */
	private BackgroundLayer priceIcon;
	/**
	 * Holds a CoinCountLabel, so any change of its count re-runs layoutCoinRow.
	 */
	private TextLabel coinCount;

	private LevelButton closeButton;

	private LevelButton purchaseButton;

	/**
	 * All row arrays hold three entries indexed by row; row 2 differs in background texture, icon
	 * and unit price.
	 */
	private BackgroundLayer[] itemBackgrounds;

	private LevelButton[] increaseButtons;
	private LevelButton[] decreaseButtons;

	private BackgroundLayer[] itemIcons;
	/**
	 * Package-visible so the increase, decrease and purchase tasks can read and set counts, kept
	 * within 0 to 255 by those tasks.
	 */
	TextLabel[] itemCounts;

	private BackgroundLayer[] priceIcons;
	/**
	 * Each row's total price (count times 50, or times 100 for row 2); PurchaseTask sums all three
	 * as the cost.
	 */
	TextLabel[] priceLabels;

	/**
	 * Passed to animateMessage for the not-enough-coins notice; when non-null, the shop is hidden
	 * and then this is run once the notice ends.
	 */
	final Runnable onClose;
	/**
	 * Built in build but only added to the scene by animateMessage; onShow removes it again.
	 */
	BackgroundLayer noticeSprite;

	/**
	 * Creates a shop screen instance.
	 * 
	 * @param onClose
	 *            run after the not-enough-coins notice has closed the shop
	 */
	public ShopScreen(Game game, RenderContext context, Runnable onClose) {
		super(game, context);
		this.onClose = onClose;
		// Arrays are sized here but filled by build, so no row element exists before build runs.
		this.itemBackgrounds = new BackgroundLayer[3];

		this.increaseButtons = new LevelButton[3];
		this.decreaseButtons = new LevelButton[3];

		this.itemIcons = new BackgroundLayer[3];
		this.itemCounts = new TextLabel[3];

		this.priceIcons = new BackgroundLayer[3];
		this.priceLabels = new TextLabel[3];
	}

	@Override
	protected void onTick() {
	}

	
	/**
	 * Plays a message sprite in the middle of the screen and schedules its removal. Removing the
	 * sprite first keeps a repeated call from leaving it in the layers twice.
	 */
	void animateMessage(BackgroundLayer sprite, Runnable onClose) {
		scene.getLayers().remove(sprite);
		sprite.resetAnimation();

		// The sprite pulses from 20% to 100% of GameApp.scale; with scale 1.5 that is 0.3 to 1.5.
		float startScale = GameApp.scale * 0.2f;
		float endScale = 1.0f * GameApp.scale;

		// Centering the origin makes the scaling and pulse grow from the middle of the sprite.
		sprite.setOrigin(sprite.getBaseWidth() / 2, sprite.getBaseHeight() / 2);
		sprite.setBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.setScale(startScale);

		sprite.setAlpha(1);

		// Centers the sprite's unscaled size within the viewport.
		sprite.setPosition((viewport.getWidth() - sprite.getBaseWidth()) / 2,
				(viewport.getHeight() - sprite.getBaseHeight()) / 2);
		// The 0.3 s pulse runs alongside a 1.5 s wait followed by a 0.5 s bounce. The separate 2.0
		// s delay equals 1.5 + 0.5, so the callback fires as the bounce ends.
		sprite.addAction(new Parallel(new Sequence(new DelayAction(1.5f),
				new BounceAction(0.5f)), new PulseAction(0.3f, startScale, endScale,
				sprite.getBaseWidth() / 2, sprite.getBaseHeight() / 2)));
		sprite.addAction(new DelayAction(2.0f, new FlyOutFinishedCallback(
				this, sprite, onClose)));
		scene.getLayers().add(sprite);
	}

	/**
	 * Centers the coin row inside titleBar: the total width is coinIcon + gap + priceIcon +
	 * coinCount. For example, with titleBar x 100 and width 400, coinIcon 40, priceIcon 30 (gap
	 * 24) and coinCount 60, the total is 154 and startX = (400 - 154) / 2 + 100 = 223.
	 */
	final void layoutCoinRow() {
		float off = (float) this.priceIcon.getWidth() * 0.8F;
		float total = (float) (this.coinIcon.getWidth()) + off
				+ (float) (this.priceIcon.getWidth())
				+ (float) (this.coinCount.getWidth());
		float startX = (this.titleBar.getWidth() - total) / 2 + this.titleBar.getX();
		// The row sits 80 * scale from the top of titleBar.
		this.coinIcon.setPosition(startX, (float)(this.titleBar.getY()) + 80.0F * GameApp.scale);
		// priceIcon follows the gap and is centered vertically on coinIcon.
		this.priceIcon.setPosition(off + (this.coinIcon.getX() + (float)(this.coinIcon.getWidth())), (float)(this.coinIcon.getY() + (this.coinIcon.getHeight() - this.priceIcon.getHeight()) / 2));
		// coinCount starts at the right edge of priceIcon; its y is priceIcon's y plus the height
		// difference, so both end at the same line.
		this.coinCount.setPosition(priceIcon.getX() + (float) (priceIcon.getWidth()), priceIcon.getY() + priceIcon.getHeight() - coinCount.getHeight());
	}

	@Override
	protected void build() {
		// titleBar is centered horizontally in the viewport and vertically within the content
		// height.
		titleBar = new ImageSprite(0, 0,
				TextureConfig.INSTANCE.getTexture(216));
		titleBar.setPosition((viewport.getWidth() - titleBar.getWidth()) / 2,
				(getContentHeight() - titleBar.getHeight()) / 2);
		scene.getLayers().add(titleBar);

		coinIcon = new ImageSprite(0, 0,
				TextureConfig.INSTANCE.getTexture(120));
		scene.getLayers().add(coinIcon);
		priceIcon = new ImageSprite(0, 0,
				TextureConfig.INSTANCE.getTexture(109));
		scene.getLayers().add(priceIcon);
		coinCount = new CoinCountLabel(this, SoundConfig.INSTANCE.getFont(0), "x", 0.5F);
		coinCount.setOrigin(0, 0);
		coinCount.setScale(0.7F * GameApp.scale);
		scene.getLayers().add(coinCount);

		// Each button is added both as a layer to be drawn and through addButton; each press runs
		// the given Post* task.
		purchaseButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(217), 2, false, new PostPurchaseTask(this));
		scene.getLayers().add(purchaseButton);
		scene.addButton(this.purchaseButton);

		closeButton = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(208), 2, false, new PostShopRefreshTask(this));
		scene.getLayers().add(closeButton);
		scene.addButton(this.closeButton);

		int index;
		// Builds each row's sprites in a fixed order of minus button, background, plus button,
		// icon, count, price icon and price label; row 2 gets its own background and icon
		// textures.
		for (index = 0; index < 3; index++) {
			decreaseButtons[index] = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(218), 2, false, new PostDecreaseItemTask(this, index));
			scene.getLayers().add(decreaseButtons[index]);
			scene.addButton(decreaseButtons[index]);

			if (index != 2) {
				itemBackgrounds[index] = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(220));
			} else {
				itemBackgrounds[index] = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(221));
			}
			scene.getLayers().add(itemBackgrounds[index]);

			increaseButtons[index] = new LevelButton(0, 0, TextureConfig.INSTANCE.getTexture(219), 2, false, new PostIncreaseItemTask(this, index));
			scene.getLayers().add(increaseButtons[index]);
			scene.addButton(increaseButtons[index]);

			if (index == 0) {
				itemIcons[index] = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(26));
			} else if (index == 1) {
				itemIcons[index] = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(33));
			} else if (index == 2) {
				itemIcons[index] = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(34));
			}
			scene.getLayers().add(itemIcons[index]);

			itemCounts[index] = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
			itemCounts[index].setOrigin(0, 0);
			itemCounts[index].setScale(0.6F * GameApp.scale);
			scene.getLayers().add(itemCounts[index]);

			priceIcons[index] = new ImageSprite(0, 0, TextureConfig.INSTANCE.getTexture(109));
			scene.getLayers().add(priceIcons[index]);

			priceLabels[index] = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
			priceLabels[index].setOrigin(0, 0);
			priceLabels[index].setScale(0.6F * GameApp.scale);
			scene.getLayers().add(priceLabels[index]);
		}
		// The close and purchase buttons share one y, 1.5 close-button heights above the bottom of
		// titleBar. Three equal gaps split the leftover width: with width 400 and two 100-wide
		// buttons, gap is 66.7, close sits at x + 66.7 and purchase at x + 233.3.
		float buttonOffset = (closeButton.getHeight() * 1.5F);
		float buttonY = this.titleBar.getY() + this.titleBar.getHeight() - buttonOffset;
		float buttonGap = (this.titleBar.getWidth() - this.purchaseButton.getWidth() - this.closeButton.getWidth()) / 3;
		closeButton.setPosition((float)(titleBar.getX() + buttonGap), buttonY);
		purchaseButton.setPosition(buttonGap + (titleBar.getX() + buttonGap + closeButton.getWidth()), buttonY);
		// The row pitch comes from row 0's background height; with height 50 and scale 1 the rows
		// sit 125, 190 and 255 below the top of titleBar.
		float rowHeight = itemBackgrounds[0].getHeight() * 1.3F;
		for (index = 0; index < 3; index++) {
			float rowY = (float)(this.titleBar.getY()) + 125.0F * GameApp.scale + (float)index * rowHeight;
			// Minus button, background and plus button are chained left to right, starting 35 *
			// scale from the left of titleBar.
			decreaseButtons[index].setPosition((float)(this.titleBar.getX()) + 35.0F * GameApp.scale, rowY);
			
			itemBackgrounds[index].setPosition(decreaseButtons[index].getX() + (float)(decreaseButtons[index].getWidth()), rowY);
			
			increaseButtons[index].setPosition(itemBackgrounds[index].getX() + (float)(itemBackgrounds[index].getWidth()), rowY);
			
			// The icon sits 20% into the background's spare width and is centered vertically on
			// it; the count follows the icon at 30% of the spare height.
			itemIcons[index].setPosition(itemBackgrounds[index].getX() + (float) ((itemBackgrounds[index].getWidth() - itemIcons[index].getWidth()) * 0.2F), itemBackgrounds[index].getY() + (float) (itemBackgrounds[index].getHeight() - itemIcons[index].getHeight()) * 0.5F);
			itemCounts[index].setPosition(itemIcons[index].getX() + (float) (itemIcons[index].getWidth()), itemIcons[index].getY() + (float) (itemIcons[index].getHeight() - itemCounts[index].getHeight()) * 0.3F);

			// The price icon sits 10 * scale right of the plus button, and both it and the price
			// label are centered vertically on that button.
			priceIcons[index].setPosition(
					increaseButtons[index].getX()+increaseButtons[index].getWidth()+10.0F * GameApp.scale, 
					increaseButtons[index].getY()+(increaseButtons[index].getHeight()-priceIcons[index].getHeight())/2);
			priceLabels[index].setPosition(
					priceIcons[index].getX()+(float) (priceIcons[index].getWidth()),
					increaseButtons[index].getY()+(increaseButtons[index].getHeight()-priceLabels[index].getHeight())/2);
		}

		noticeSprite = new BackgroundLayer(0, 0, TextureConfig.INSTANCE.getTexture(123));

		// Must run after titleBar, coinIcon, priceIcon and coinCount exist, because it reads all
		// of their sizes.
		layoutCoinRow();
	}

	@Override
	protected void onShow() {
		// Each showing starts with every row count and price at zero, so an earlier unfinished
		// selection is dropped.
		super.onShow();

		for (int index = 0; index < 3; index++) {
			itemCounts[index].setValue(0);
			priceLabels[index].setValue(0);
		}

		// The balance is set to zero and then the profile's coins are added.
		coinCount.setValue(0);
	
		coinCount.addValue(StoreManager.instance.getProfile().getCoins());
	
		// Drops a notice still on the scene from an earlier purchase attempt.
		scene.getLayers().remove(noticeSprite);

		popInButtons();
	}

	@Override
	protected void onHide() {
		super.onHide();
	}

	/**
	 * Sets both bottom buttons to alpha 0, clears their old actions, then starts a 0.5 s
	 * FadeAction on each.
	 */
	private void popInButtons() {
		this.purchaseButton.setAlpha(0);
		this.closeButton.setAlpha(0);

		this.purchaseButton.resetAnimation();
		this.closeButton.resetAnimation();

		this.purchaseButton.addAction(new FadeAction(0.5F));
		this.closeButton.addAction(new FadeAction(0.5F));
	}

	/**
	 * Handles the BACK key by hiding this screen on the game thread.
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// BACK queues ReturnToShopTask on the update thread and returns true, so the key is
		// consumed; every other key goes to the base class.
		boolean result = false;
		// capture the BACK key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameApp.instance.runOnUpdateThread(new ReturnToShopTask(
					this));
			result = true;
		} else {
			result = super.onKey(keyCode, event);
		}
		return result;
	}

}
