/*
 * Listener that hides the owner of the wrapped grid cell whenever any event reaches it.
 */
package app.screen;

import action.Listener;
import entity.Event;
import core.Source;

class ButtonClickListener implements Listener<Event> {
	ButtonClickListener(GridCellSprite f) {

		this.cell = f;
	}

	@Override
	public void onEvent(Source source, Event e) {
		this.cell.owner.hide();
	}

	final GridCellSprite cell;
}
