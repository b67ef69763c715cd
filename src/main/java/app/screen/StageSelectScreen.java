/*
 * Stage select screen where the player picks one of three item slots before starting. build
 * creates and positions every sprite once; onShow clears the selection, loads the three counts
 * from StoreManager's profile and shows either the start or the play button. Slot buttons run the
 * SelectSlot tasks, which set selectedSlot, update frame visibility and set the start button's
 * state. Start posts through SelectRefreshTask to UseHintRunnable, which spends one item and
 * informs the board; pause, play and the back key hide the screen through posted tasks.
 */
package app.screen;

import android.view.KeyEvent;

import action.FadeAction;
import app.profile.BaseSprite;
import core.Game;
import app.game.ui.LevelButton;
import app.game.ui.ToggleButton;
import widget.ImageSprite;
import app.ads.SoundConfig;
import app.ads.StoreManager;
import app.ads.TextureConfig;
import app.cyrinia.board.GameBoard;
import sprite.BackgroundLayer;
import render.RenderContext;
import text.TextLabel;

import com.ezjoynetwork.cyrinia.GameApp;

public class StageSelectScreen extends BaseScreen {
	private BackgroundLayer slotFrameTitle;
	/**
	 * Package-visible so the slot tasks can switch it between input off in state 0 and input on in
	 * state 1.
	 */
	ToggleButton startButton;
	private LevelButton pauseButton;
	private LevelButton playButton;

	private LevelButton resetButton;
	private LevelButton upgradeButton;
	private LevelButton shopButton;

	private BackgroundLayer slot0Frame;
	private BackgroundLayer slot1Frame;
	private BackgroundLayer slot2Frame;

	private BackgroundLayer slot0Overlay;
	private BackgroundLayer slot1Overlay;
	private BackgroundLayer slot2Overlay;

	/**
	 * Package-visible so the slot tasks can read a slot's stock; onShow fills them from the
	 * profile.
	 */
	TextLabel slot0Count;
	TextLabel slot1Count;
	TextLabel slot2Count;

	/**
	 * -1 means no slot chosen; onShow resets it, the slot tasks set 0, 1 or 2, and UseHintRunnable
	 * spends nothing outside 0 to 2.
	 */
	int selectedSlot = -1;

	/**
	 * UseHintRunnable tells it which slot to load after an item is spent.
	 */
	final GameBoard board;

	public StageSelectScreen(Game viewport, RenderContext scene, GameBoard board) {
		super(viewport, scene);
		this.board = board;
	}

	/**
	 * Shows the frame and overlay of the selected slot only; with selectedSlot at -1 all six are
	 * hidden.
	 */
	final void updateSlotVisibility() {
		this.slot0Frame.setVisible(this.selectedSlot == 0);
		this.slot0Overlay.setVisible(this.selectedSlot == 0);
		this.slot1Frame.setVisible(this.selectedSlot == 1);
		this.slot1Overlay.setVisible(this.selectedSlot == 1);
		this.slot2Frame.setVisible(this.selectedSlot == 2);
		this.slot2Overlay.setVisible(this.selectedSlot == 2);
	}

	/**
	 * Fades in only the start and pause buttons from alpha 0; the play and slot buttons get no
	 * fade.
	 */
	private void resetButtonAnimations() {
		this.startButton.setAlpha(0.0F);
		this.pauseButton.setAlpha(0.0F);

		this.startButton.resetAnimation();
		this.pauseButton.resetAnimation();

		this.startButton.addAction(new FadeAction(0.5F));
		this.pauseButton.addAction(new FadeAction(0.5F));
	}

	protected void onTick() {
	}

	/**
	 * Sprites are created at the origin first because placement reads their sizes, then placed
	 * relative to the centered slotFrameTitle. Pause and the slot buttons get focus here, while
	 * start and play get it in onShow.
	 */
	protected void build() {
		this.slotFrameTitle = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(206));
		this.slotFrameTitle.setPosition((this.viewport.getWidth() - this.slotFrameTitle.getWidth()) / 2.0F, (getContentHeight() - this.slotFrameTitle.getHeight()) / 2.0F);
		this.scene.getLayer().add(this.slotFrameTitle);
		// Start is a ToggleButton on animation 207 whose press runs SelectRefreshTask.
		this.startButton = new ToggleButton(0.0F, 0.0F, TextureConfig.INSTANCE.getAnimation(207), 0, 3, false, new SelectRefreshTask(this));
		this.scene.getLayer().add(this.startButton);
		this.pauseButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(208), 2, false, new ResetStateTask(this));
		this.scene.getLayer().add(this.pauseButton);
		this.scene.setFocus(this.pauseButton);
		// Play is later given start's position; onShow makes exactly one of the two visible.
		this.playButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(209), 2, false, new OpenBonusTask(this));
		this.scene.getLayer().add(this.playButton);
		// The three slot buttons each select their slot through a SelectSlot task.
		this.resetButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(26), 3, false, new SelectSlotZeroTask(this));
		this.scene.getLayer().add(this.resetButton);
		this.scene.setFocus(this.resetButton);
		this.slot0Frame = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(210));
		this.scene.getLayer().add(this.slot0Frame);
		this.slot0Overlay = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(213));
		this.scene.getLayer().add(this.slot0Overlay);
		this.upgradeButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(33), 3, false, new SelectSlotOneTask(this));
		this.scene.getLayer().add(this.upgradeButton);
		this.scene.setFocus(this.upgradeButton);
		this.slot1Frame = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(211));
		this.scene.getLayer().add(this.slot1Frame);
		this.slot1Overlay = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(214));
		this.scene.getLayer().add(this.slot1Overlay);
		this.shopButton = new LevelButton(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(34), 3, false, new SelectSlotTwoTask(this));
		this.scene.getLayer().add(this.shopButton);
		this.scene.setFocus(this.shopButton);
		this.slot2Frame = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(212));
		this.scene.getLayer().add(this.slot2Frame);
		this.slot2Overlay = new ImageSprite(0.0F, 0.0F, TextureConfig.INSTANCE.getTexture(215));
		this.scene.getLayer().add(this.slot2Overlay);

		// Both buttons sit on one row 1.14 pause-button heights above the title's bottom edge.
		// offsetX splits the leftover width into three equal parts: title width 600 with two
		// 150-wide buttons gives 100, so pause starts at x+100 and start at x+350, leaving 100 on
		// the right.
		float offsetY = this.slotFrameTitle.getY() + this.slotFrameTitle.getHeight() - this.pauseButton.getHeight() * 1.14F;
		float offsetX = (this.slotFrameTitle.getWidth() - this.startButton.getWidth() - this.pauseButton.getWidth()) / 3.0F;
		this.pauseButton.setPosition(this.slotFrameTitle.getX() + offsetX, offsetY);
		this.startButton.setPosition(offsetX + (this.slotFrameTitle.getX() + offsetX + this.pauseButton.getWidth()), offsetY);
		this.playButton.setPosition(this.startButton.getX(), this.startButton.getY());
		float slotY = this.slotFrameTitle.getHeight() * 0.35F;
		float paddingX = 35.0F * GameApp.scale;
		// The leftover width is divided by three while only two gaps sit between frames: width
		// 600, padding 35 and frames of 150 give 26.67, frames at x+35, x+211.67 and x+388.33, so
		// the right margin is padding plus one spacing.
		float spacing = (this.slotFrameTitle.getWidth() - 2.0F * paddingX - this.slot0Frame.getWidth() - this.slot1Frame.getWidth() - this.slot2Frame.getWidth()) / 3.0F;
		this.slot0Frame.setPosition(this.slotFrameTitle.getX() + paddingX, this.slotFrameTitle.getY() + slotY);
		// The slot 0 button is centered on its frame and then shifted one scaled unit right and
		// down; the other two slot buttons are centered exactly.
		this.resetButton.setPosition(this.slot0Frame.getX() + (this.slot0Frame.getWidth() - this.resetButton.getWidth()) / 2.0F + ((float) 1 * GameApp.scale), this.slot0Frame.getY() + (this.slot0Frame.getHeight() - this.resetButton.getHeight()) / 2.0F + ((float) 1 * GameApp.scale));
		this.slot1Frame.setPosition(this.slot0Frame.getX() + this.slot0Frame.getWidth() + spacing, this.slot0Frame.getY());
		this.upgradeButton.setPosition(this.slot1Frame.getX() + (this.slot1Frame.getWidth() - this.upgradeButton.getWidth()) / 2.0F, this.slot1Frame.getY() + (this.slot1Frame.getHeight() - this.upgradeButton.getHeight()) / 2.0F);
		this.slot2Frame.setPosition(this.slot1Frame.getX() + this.slot1Frame.getWidth() + spacing, this.slot1Frame.getY());
		this.shopButton.setPosition(this.slot2Frame.getX() + (this.slot2Frame.getWidth() - this.shopButton.getWidth()) / 2.0F, this.slot2Frame.getY() + (this.slot2Frame.getHeight() - this.shopButton.getHeight()) / 2.0F);
		// Each count label has origin 0,0, is scaled to 0.6 of the app scale and is placed 8
		// scaled units left of its frame's right edge and half its height above the frame's
		// bottom.
		this.slot0Count = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
		this.slot0Count.setOrigin(0.0F, 0.0F);
		this.slot0Count.setScale(GameApp.scale * 0.6F);
		this.scene.getLayer().add(this.slot0Count);
		this.slot0Count.setPosition(this.slot0Frame.getX() + this.slot0Frame.getWidth() - ((float) 8 * GameApp.scale), this.slot0Frame.getY() + this.slot0Frame.getHeight() - this.slot0Count.getHeight() / 2.0F);
		this.slot1Count = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
		this.slot1Count.setOrigin(0.0F, 0.0F);
		this.slot1Count.setScale(GameApp.scale * 0.6F);
		this.scene.getLayer().add(this.slot1Count);
		this.slot1Count.setPosition(this.slot1Frame.getX() + this.slot1Frame.getWidth() - ((float) 8 * GameApp.scale), this.slot1Frame.getY() + this.slot1Frame.getHeight() - this.slot1Count.getHeight() / 2.0F);
		this.slot2Count = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
		this.slot2Count.setOrigin(0.0F, 0.0F);
		this.slot2Count.setScale(GameApp.scale * 0.6F);
		this.scene.getLayer().add(this.slot2Count);
		this.slot2Count.setPosition(this.slot2Frame.getX() + this.slot2Frame.getWidth() - ((float) 8 * GameApp.scale), this.slot2Frame.getY() + this.slot2Frame.getHeight() - this.slot2Count.getHeight() / 2.0F);

		// All three overlays share one position, 35 and 193 scaled units from the title's corner;
		// updateSlotVisibility keeps at most one visible.
		float offsetX3 = 35.0F * GameApp.scale;
		float slotY3 = 193.0F * GameApp.scale;
		this.slot0Overlay.setPosition(this.slotFrameTitle.getX() + offsetX3, this.slotFrameTitle.getY() + slotY3);
		this.slot1Overlay.setPosition(this.slotFrameTitle.getX() + offsetX3, this.slotFrameTitle.getY() + slotY3);
		this.slot2Overlay.setPosition(this.slotFrameTitle.getX() + offsetX3, this.slotFrameTitle.getY() + slotY3);
	}

	/**
	 * Each show starts with no slot selected and counts read fresh from the profile. When all
	 * three counts are 0 only play appears and takes focus; otherwise start shows, takes focus and
	 * stays disabled in state 0 until a slot task finds stock.
	 */
	protected void onShow() {
		super.onShow();

		this.selectedSlot = -1;
		this.updateSlotVisibility();

		BaseSprite inventory = StoreManager.instance.getProfile();

		this.slot0Count.setValue(inventory.getItemCount(0));
		this.slot1Count.setValue(inventory.getItemCount(1));
		this.slot2Count.setValue(inventory.getItemCount(2));

		if (this.slot0Count.getValue() == 0 && this.slot1Count.getValue() == 0 && this.slot2Count.getValue() == 0) {
			this.startButton.setVisible(false);
			this.playButton.setVisible(true);
			this.scene.setFocus(this.playButton);
		} else {
			this.playButton.setVisible(false);
			this.startButton.setVisible(true);
			this.scene.setFocus(this.startButton);

			this.startButton.disableInput();
			this.startButton.setState(0);
		}

		this.resetButtonAnimations();
	}

	/**
	 * Clears the focus that onShow gave to start or play.
	 */
	protected void onHide() {
		super.onHide();
		this.scene.clearFocus(this.startButton);
		this.scene.clearFocus(this.playButton);
	}

	/**
	 * Back is consumed and a RefreshScreenTask is posted to hide the screen; other keys go to
	 * BaseScreen.
	 */
	public boolean onKey(int keyCode, KeyEvent event) {
		boolean isHandled;
		// 4 is the back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameApp.handler.post(new RefreshScreenTask(this));
			isHandled = true;
		} else {
			isHandled = super.onKey(keyCode, event);
		}

		return isHandled;
	}
}
