/*
 * Engine scene for the level screen that also updates and draws the sprites in the scene's
 * activeSprites list, which hold the star and no-coins animations.
 */
package app.game.level;

import javax.microedition.khronos.opengles.GL10;

class LevelLayer extends engine.scene.Scene {
    final LevelScene scene;

    LevelLayer(final LevelScene scene, final int layers) {
        super(layers);
        this.scene = scene;
    }

    @Override
    public void update(final float delta) {
        super.update(delta);
        for (int index = 0; index < this.scene.activeSprites.size(); ++index) {
        	((entity.Event) this.scene.activeSprites.get(index)).onUpdate(delta);
        }
        // Queued removals and additions are applied only after the loop, so sprites queued during
        // onUpdate calls do not change the list being walked; added sprites get their first update
        // next frame.
        if (this.scene.spritesToRemove.size() > 0) {
        	this.scene.activeSprites.removeAll(this.scene.spritesToRemove);
        	this.scene.spritesToRemove.clear();
        }
        if (this.scene.spritesToAdd.size() > 0) {
        	this.scene.activeSprites.addAll(this.scene.spritesToAdd);
        	this.scene.spritesToAdd.clear();
        }
    }

    @Override
    public void draw(final GL10 gl, final render.RenderContext camera) {
        // Drawn after the base layers, so active sprites appear over them.
        super.draw(gl, camera);
        for (int index = 0; index < this.scene.activeSprites.size(); ++index) {
        	((entity.Event) this.scene.activeSprites.get(index)).onDraw(gl, camera);
        }
    }
}
