/*
 * Empties the board's activeEffects list each time the action it is attached to finishes.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;

class ClearListener implements Listener<Event> {
   final GameBoard owner;

   ClearListener(GameBoard board) {
      this.owner = board;
   }

   public void onFinished(Source modifier, Event item) {
      owner.activeEffects.clear();
   }

}
