/*
 * Scene layer that drives the owner's shared entity lists each frame. It refreshes status, updates
 * every pending entity, then applies queued removals from recycleList and queued additions from
 * effects. After its own content it draws pendingList.
 */
package app.game.level;

import engine.scene.Scene;
import entity.Event;
import render.RenderContext;

import javax.microedition.khronos.opengles.GL10;

class GameLayer extends Scene {
    final LevelScreen owner;

    GameLayer(final LevelScreen owner, final int zIndex) {
        super(zIndex);
        this.owner = owner;
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);

        owner.refreshStatus();

        for (int i = 0; i < owner.pendingList.size(); i++) {
            ((Event) owner.pendingList.get(i)).update(delta);
        }

        // Removals and additions wait until after the update loop, so pendingList is not resized
        // while it is iterated; an entity removed here is updated this frame but not drawn.
        if (owner.recycleList.size() > 0) {
            owner.pendingList.removeAll(owner.recycleList);
            owner.recycleList.clear();
        }

        // Entities moved in from effects are drawn this frame but first updated on the next frame.
        if (owner.effects.size() > 0) {
            owner.pendingList.addAll(owner.effects);
            owner.effects.clear();
        }
    }

    @Override
    protected void drawSelf(GL10 gl, RenderContext view) {
        super.drawSelf(gl, view);

        for (int i = 0; i < owner.pendingList.size(); i++) {
            ((Event) owner.pendingList.get(i)).draw(gl, view);
        }
    }
}
