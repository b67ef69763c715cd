package app.screen;

import app.actions.Listener;
import app.events.Event;
import app.sources.Source;

/**
 * Hides the cell's grid for any event, whatever its source.
 */
class ButtonClickListener implements Listener<Event> {
	ButtonClickListener(GridCellSprite f) {

		this.cell = f;
	}

	@Override
	public void onEvent(Source source, Event e) {
		this.cell.grid.hide();
	}

	final GridCellSprite cell;
}
