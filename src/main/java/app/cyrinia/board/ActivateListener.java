/*
 * Once its action finishes, queues the board's gameOverBanner for removal and sets that banner's
 * state to 0.
 */
package app.cyrinia.board;

import entity.Event;
import action.Listener;
import core.Source;

class ActivateListener implements Listener<Event> {
   final GameBoard owner;

   ActivateListener(GameBoard board) {
      this.owner = board;
   }

   public void onFinished(Source modifier, Event item) {
      owner.effectsToRemove.add(owner.gameOverBanner);
      owner.gameOverBanner.setState(0);
   }

}
