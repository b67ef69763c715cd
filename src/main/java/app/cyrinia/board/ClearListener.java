package app.cyrinia.board;

import bj.b_2;
import bk.i_2;
import cf.f_2;

class ClearListener implements i_2<b_2> {
   final GameBoard owner;

   ClearListener(GameBoard board) {
      this.owner = board;
   }

   /**
    * Empties every active effect; nothing is returned to a pool here.
    */
   public void a(f_2 modifier, b_2 item) {
      owner.activeEffects.clear();
   }

}
