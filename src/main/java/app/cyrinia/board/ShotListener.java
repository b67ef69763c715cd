/*
 * On its event, moves the event to (centerX - cellSize / 2, originY) of the board, then passes a
 * ShotTask to GameApp.engine.post.
 */
package app.cyrinia.board;

import action.Listener;
import com.ezjoynetwork.cyrinia.GameApp;
import core.Source;
import entity.Event;

class ShotListener implements Listener<Event>
{

    final GameBoard owner;

    ShotListener(GameBoard scene)
    {
        owner = scene;
    }

    @Override
    public void onEvent(Source source, Event event)
    {
        event.setPosition(owner.centerX - owner.cellSize / 2f, owner.originY);
        GameApp.engine.post(new ShotTask(this));
    }
}
