/*
 * On its event, passes a ResultDialogTask to GameApp.engine.post, and that task removes the
 * SpecialPiece from its board.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class ResultDialogListener implements Listener<Event> {
   
	final SpecialPiece owner;
	
	ResultDialogListener(SpecialPiece owner){
		this.owner = owner;
	}

	@Override
	public void onEvent(Source source, Event event) {
		GameApp.engine.post(new ResultDialogTask(this));
	}
}
