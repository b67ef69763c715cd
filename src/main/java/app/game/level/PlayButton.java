/*
 * Image button that posts PlayButtonAction to the activity when its touch event reports
 * ACTION_DOWN, and returns true for every touch-up call.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import widget.ImageSprite;
import input.TouchEvent;
import texture.Texture;

class PlayButton extends ImageSprite {
	final LevelScreen levelScreen;

	PlayButton(LevelScreen levelScreen, float x, float y, Texture texture) {
		super(x, y, texture);
		this.levelScreen = levelScreen;
	}

	@Override
	public boolean onTouchUp(TouchEvent touchEvent, float worldX, float worldY) {
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			GameApp.activity.post(new PlayButtonAction(this));
		}

		return true;
	}
}
