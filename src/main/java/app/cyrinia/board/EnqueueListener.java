/*
 * Once its action finishes, queues the text label for removal from the board and offers it back to
 * the scoreLabelPool queue.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;
import text.Text;

class EnqueueListener extends Object implements Listener<Event> {
	final GameBoard owner;
      private final Text label;
    
	EnqueueListener(GameBoard board, Text label) {
		this.owner = board;
		this.label = label;
	}

	public void onFinished(Source modifier, Event item) {
		 owner.effectsToRemove.add(label);
	     owner.scoreLabelPool.offer(label);
	}

}
