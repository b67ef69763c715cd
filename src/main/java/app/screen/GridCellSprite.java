/*
 * Sprite whose touch-down drives the dialog's buttons and always returns true, consuming the
 * touch. If defaultChoice is 2 and selected is 0, it bounces buttons[0], advances selected to 1
 * and fades buttons[1]. In every other case it bounces the current button with a
 * ButtonClickListener. So with defaultChoice 2, the first touch steps forward and the second touch
 * triggers the click.
 */
package app.screen;

import region.Dimension;
import input.TouchEvent;
import modifier.BounceAction;
import action.FadeAction;
import widget.ImageSprite;
import texture.Texture;

class GridCellSprite extends ImageSprite {
	final DialogScreen owner;

	GridCellSprite(DialogScreen screen, float x, float y,
			Texture texture, Dimension size) {
		super(x, y, texture, size);
		owner = screen;
	}

	@Override
	public boolean onTouchDown(TouchEvent event, float tx, float ty) {
		// action 0: touch down
		if (event.getAction() == TouchEvent.ACTION_DOWN) {
			if (!(this.owner.defaultChoice == 2)
					|| this.owner.selected >= 1) {
				this.owner.buttons[this.owner.selected]
						.addAction(new BounceAction(
								0.3F,
								new ButtonClickListener(this)));
			} else {
				// move on to the next button
				this.owner.buttons[this.owner.selected++]
						.addAction(new BounceAction(
								0.3F));
				this.owner.buttons[this.owner.selected]
						.addAction(new FadeAction(
								0.3F));
			}
		}
		return true;
	}
}
