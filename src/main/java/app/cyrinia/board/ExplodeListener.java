/*
 * On its event, shows the piece's points at the piece's position when they are positive, then
 * passes an ExplodeTask to GameApp.engine.post.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class ExplodeListener implements Listener<Event>{

	final Piece owner;
	private final boolean playEffect;

	ExplodeListener( Piece owner , boolean playEffect){
		this.owner =owner;
		this.playEffect = playEffect;
	}
	
	@Override
	public void onEvent(Source source, Event event) {
		int score =  this.owner.getPoints();
		if ( 0 < score ){
			this.owner.board.showScoreLabel(this.owner.getX(), this.owner.getY(), score, 1.0f);
		}
		GameApp.engine.post(new ExplodeTask(this));		
	}
}
