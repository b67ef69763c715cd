/*
 * Text label that has the shop re-center its coin row on each update where the count it shows
 * differs from the last one seen; lastCount starts at 0, so any non-zero count triggers a layout.
 */
package app.screen;

import text.BitmapFont;
import text.TextLabel;

class CoinCountLabel extends TextLabel {

	final ShopScreen shop;
	private int lastCount = 0;

	CoinCountLabel(ShopScreen screen, BitmapFont font, String text, float scale) {
		super(font, text, scale);
		shop = screen;
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// re-center the coin row whenever the displayed count changes
		if (this.lastCount != this.getCount()) {
			this.lastCount = this.getCount();
			shop.layoutCoinRow();
		}
	}
}
