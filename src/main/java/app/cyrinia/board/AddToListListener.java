package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;
import app.scenes.ExplosionEffect;

class AddToListListener implements i_2<b_2> {
	final GameBoard owner;
	  private final ExplosionEffect effect;
	  AddToListListener(GameBoard board,ExplosionEffect effect) {
		  this.owner = board;
		  this.effect = effect;
	  }

	public void a(f_2 modifier, b_2 item) {
	      // Defers removal through effectsToRemove instead of removing the effect directly.
	      owner.effectsToRemove.add(effect);
	}

}
