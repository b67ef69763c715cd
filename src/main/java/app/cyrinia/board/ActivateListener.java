package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class ActivateListener implements i_2<b_2> {
   final GameBoard owner;

   ActivateListener(GameBoard board) {
      this.owner = board;
   }

   /**
    * Queues the game over banner for removal rather than removing it at once.
    */
   public void a(f_2 modifier, b_2 item) {
      owner.effectsToRemove.add(owner.gameOverBanner);
      owner.gameOverBanner.g(0);
   }

}
