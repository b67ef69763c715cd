package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;
import text.TextLabel2;

class EnqueueListener extends Object implements Listener<Event> {
	final GameBoard owner;
      private final TextLabel2 label;
    
	EnqueueListener(GameBoard board, TextLabel2 label) {
		this.owner = board;
		this.label = label;
	}

	/**
	 * Queues the label for removal and returns it to the score label pool for reuse.
	 */
	public void onFinished(Source modifier, Event item) {
		 owner.effectsToRemove.add(label);
	     owner.scoreLabelPool.offer(label);
	}

}
