/*
 * Once its action finishes, adds the explosion effect it was built with to the board's
 * effectsToRemove list.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;
import app.scenes.ExplosionEffect;

class AddToListListener implements Listener<Event> {
	final GameBoard owner;
	  private final ExplosionEffect effect;
	  AddToListListener(GameBoard board,ExplosionEffect effect) {
		  this.owner = board;
		  this.effect = effect;
	  }

	public void onFinished(Source modifier, Event item) {
	      owner.effectsToRemove.add(effect);
	}

}
