/*
 * Listener fired when a shop message's delay finishes. It always takes the message sprite off the
 * shop scene. Only when a finish action was given does it also hide the shop, then run that
 * action; with null the shop stays open.
 */
package app.screen;

import core.Source;
import entity.Event;
import sprite.BackgroundLayer;
import action.Listener;

class FlyOutFinishedCallback implements Listener<Event> {
	private final BackgroundLayer sprite;
	final ShopScreen shop;
	private final Runnable onFinish;

	FlyOutFinishedCallback(ShopScreen screen, BackgroundLayer target, Runnable onFinish) {
		this.shop = screen;
		this.sprite = target;
		this.onFinish = onFinish;
	}

	@Override
	public void onFinished(Source source, Event event) {
		shop.scene.getLayers().remove(sprite);

		if (null != onFinish) {
			shop.hide();
			onFinish.run();
		}
	}
}
