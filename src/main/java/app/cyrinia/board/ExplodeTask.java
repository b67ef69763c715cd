/*
 * Starts a piece's exit: in parallel it tints to 0 over 1.0 and drifts by 0.3 × base height, while
 * FadeListener leads on to its removal.
 */
package app.cyrinia.board;

import action.Drift;
import action.Parallel;
import action.Sequence;
import action.TintTo;

class ExplodeTask implements Runnable{
	
    final ExplodeListener listener;
    
    ExplodeTask( ExplodeListener listener ){
    	this.listener = listener;
    }
    
	@Override
	public void run() {
		// With y 100 and base height 50 the drift goes 100 to 85 over 1/3, then 85 to 115 over
		// 2/3; the two parts add up to 1.0, matching the tint.
		listener.owner.addAction(
				new Parallel(
						 new FadeListener( this ), 
						 new TintTo(1.0f, listener.owner.getTargetAlpha(), 0.0F ),
		                 new Sequence( 
		                		 new Drift( 0.33333334F, listener.owner.getY(), listener.owner.getY() - listener.owner.getBaseHeight() * 0.3F ), 
		                		 new Drift( 0.66666669F, listener.owner.getY() - listener.owner.getBaseHeight() * 0.3F, listener.owner.getY() + listener.owner.getBaseHeight() * 0.3F ) )
				)
		);
	}
}
