/*
 * Ends a BombBall's removal animation by clearing its animating flag, so update and draw stop
 * running the sprite, and restoring full alpha.
 */
package app.cyrinia.board;

import sprite.AnimationEndListener;
import sprite.TexturedSprite;

class BombAnimEndListener implements AnimationEndListener{

	final BombBall owner;
	
	BombAnimEndListener(BombBall owner ){
		this.owner = owner;
	}
	
	@Override
	public void onFinished(TexturedSprite sprite) {
		owner.animating = false;
		owner.setAlpha(1.0f);
	}

}
