package app.cyrinia.board;

import javax.microedition.khronos.opengles.GL10;

import app.ads.SoundConfig;
import app.ads.TextureConfig;
import bk.a_2;
import bk.f_2;
import bk.g_2;
import bk.j_2;
import bk.q_2;
import bk.s_2;
import bl.d_2;
import bv.b_2;

public class SpecialPiece extends Piece {
   private final d_2 specialEffect;

   public SpecialPiece(int col, int row, float size, GameBoard board) {
      // Type 10 is outside getScore and the match types, so this piece scores 0 and never joins a
      // match.
      super(col, row, size, 10, (TextureConfig.INSTANCE
            .getTexture(31)), board);
      b_2 oTexture5 = (TextureConfig.INSTANCE
            .getTexture(35));
      specialEffect = new d_2(0.0F, 0.0F, oTexture5,
            TextureConfig.INSTANCE.getSource(oTexture5.f(),
                  oTexture5.g()));
      // Same call the Piece constructor makes, applied to the overlay.
      specialEffect.b(770, 771);

      specialEffect.a(new j_2(new s_2(
            new q_2(0.8F, 1.0F, 0.7F,
                  specialEffect.f() / 2.0F,
                  specialEffect.d() / 2.0F),
            new g_2(0.3F),
            new q_2(0.1F, 1.0F, 1.0F,
                  specialEffect.f() / 2.0F,
                  specialEffect.d() / 2.0F),
            new f_2(0.3F))));
   }

   @Override
   protected void a(float delta) {
      super.a(delta);
      // Advances the overlay with the same delta so both animate in step.
      specialEffect.a_(delta);
   }

   @Override
   protected void a(GL10 gl, aq.a_2 gc) {
      super.a(gl, gc);

      // Push and pop keep the transform changes made for the overlay from reaching later draws.
      gl.glPushMatrix();

      c(gl);

      specialEffect.d(gl, gc);

      gl.glPopMatrix();
   }

   @Override
   public void activate(boolean animate) {
      // Runs the shared drop and chain logic first, then the overlay effect and the sound.
      super.activate(animate);

      specialEffect.U();
      specialEffect.a(new g_2(0.2F));

      a(new a_2(0.3F, K(), 0,
            new ResultDialogListener(this)));

      SoundConfig.INSTANCE.playSound(2);

   }

}
