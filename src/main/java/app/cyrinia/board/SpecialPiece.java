/*
 * A fixed-type piece with an overlay layer whose looping animation is driven by hand: update
 * advances the overlay by the same delta, and draw renders it after the piece inside the piece's
 * own transform. When activated, it runs the normal Piece removal, replaces the overlay loop with
 * a single bounce, fades itself out and plays a sound.
 */
package app.cyrinia.board;

import javax.microedition.khronos.opengles.GL10;

import app.ads.SoundConfig;
import app.ads.TextureConfig;
import action.TintTo;
import action.FadeAction;
import modifier.BounceAction;
import action.Loop;
import action.PulseAction;
import action.Sequence;
import sprite.BackgroundLayer;
import texture.Texture;

public class SpecialPiece extends Piece {
   private final BackgroundLayer specialEffect;

   public SpecialPiece(int row, int col, float size, GameBoard board) {
      // Type 10 lies outside isMatchable and getScore, so this piece never joins a group and
      // scores 0.
      super(row, col, size, 10, (TextureConfig.INSTANCE
            .getTexture(31)), board);
      Texture oTexture5 = (TextureConfig.INSTANCE
            .getTexture(35));
      specialEffect = new BackgroundLayer(0.0F, 0.0F, oTexture5,
            TextureConfig.INSTANCE.getSource(oTexture5.getWidth(),
                  oTexture5.getHeight()));
      specialEffect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

      specialEffect.addAction(new Loop(new Sequence(
            new PulseAction(0.8F, 1.0F, 0.7F,
                  specialEffect.getWidth() / 2.0F,
                  specialEffect.getHeight() / 2.0F),
            new BounceAction(0.3F),
            new PulseAction(0.1F, 1.0F, 1.0F,
                  specialEffect.getWidth() / 2.0F,
                  specialEffect.getHeight() / 2.0F),
            new FadeAction(0.3F))));
   }

   @Override
   public void update(float delta) {
      super.update(delta);
      specialEffect.onUpdate(delta);
   }

   @Override
   public void draw(GL10 gl, render.RenderContext gc) {
      super.draw(gl, gc);

      gl.glPushMatrix();

      // The overlay sits at 0,0, so applying the piece's transform first places it on the piece;
      // push and pop keep that transform from reaching later draws.
      applyTransform(gl);

      specialEffect.onDraw(gl, gc);

      gl.glPopMatrix();
   }

   @Override
   public void activate(boolean animate) {
      super.activate(animate);

      // Clearing first stops the endless loop so only the single bounce plays.
      specialEffect.clearActions();
      specialEffect.addAction(new BounceAction(0.2F));

      addAction(new TintTo(0.3F, getAlpha(), 0,
            new ResultDialogListener(this)));

      SoundConfig.INSTANCE.playSound(2);

   }

}
