/*
 * Ends a FlashBall's removal animation: clears its animating flag so the sprite stops updating and
 * drawing, and restores full alpha.
 */
package app.cyrinia.board;

import sprite.AnimationEndListener;
import sprite.TexturedSprite;

class FlashEndListener implements AnimationEndListener{

	final FlashBall owner;
	
	FlashEndListener(FlashBall owner ){
		this.owner = owner;
	}
	
	@Override
	public void onFinished(TexturedSprite sprite) {
		owner.animating = false;
		owner.setAlpha(1.0f);
	}

}
