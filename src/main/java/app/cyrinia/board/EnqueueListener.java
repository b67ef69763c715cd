package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;
import labels.TextLabel2;

class EnqueueListener extends Object implements i_2<b_2> {
	final GameBoard owner;
      private final TextLabel2 label;
    
	EnqueueListener(GameBoard board, TextLabel2 label) {
		this.owner = board;
		this.label = label;
	}

	/**
	 * Queues the label for removal and returns it to the score label pool for reuse.
	 */
	public void a(f_2 modifier, b_2 item) {
		 owner.effectsToRemove.add(label);
	     owner.scoreLabelPool.offer(label);
	}

}
