/*
 * Adapts a Runnable to an event listener: on each result it runs the action and then resets the
 * owning cell's glow, so the reset always follows the action.
 */
package app.game.ui;

import entity.Event;
import action.Listener;
import core.Source;

class ActionCallback
  implements Listener<Event>
{
  private final Runnable action;
  final LevelCell owner;
  
  ActionCallback(LevelCell levelCell, Runnable runnable)
  {
    owner = levelCell;
    action = runnable;
  }
  
  @Override
  public void onResult(Source source, Event event)
  {
    action.run();
    owner.glow.reset();
  }
}
