/*
 * Board piece drawn with texture 21 + type - 11 plus an outline layer that loops a pulse, bounce,
 * pulse and fade. The outline is updated and drawn with the piece, inside its transform. activate
 * swaps the loop for one bounce, tints the piece over 0.30 and, through ShieldListener and
 * ShieldTask, removes it from the board.
 */
package app.cyrinia.board;

import modifier.BounceAction;
import action.FadeAction;
import action.Loop;
import action.PulseAction;
import action.Sequence;
import action.TintTo;
import app.ads.SoundConfig;
import app.ads.TextureConfig;
import render.RenderContext;
import sprite.BackgroundLayer;
import texture.Texture;

import javax.microedition.khronos.opengles.GL10;

public class ShieldBall extends Piece {

	private final BackgroundLayer outline;
	
	public ShieldBall(int row, int col, float size, int type, GameBoard board) {
		// Type 11 gives texture 21.
		super(row, col, size, type, TextureConfig.INSTANCE.getTexture(21 + type - 11), board);
		
		Texture t = TextureConfig.INSTANCE.getTexture(36);
		this.outline = new BackgroundLayer( 0.0F, 0.0F, t, TextureConfig.INSTANCE.getSize(t.getWidth(), t.getHeight()));
		// Standard alpha blending.
		this.outline.setBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
		this.outline.addAction(new Loop(
									new Sequence(
											new PulseAction(0.80f, 0.8f, 1.0f, this.outline.getWidth() / 2.0F, this.outline.getHeight() / 2.0F),
											new BounceAction(0.2f),
											new PulseAction(0.01f, 0.8f, 0.8f, this.outline.getWidth() / 2.0F, this.outline.getHeight() / 2.0F),
											new FadeAction(0.2f))));
	}
	
	@Override
	public void update(float dt){
		super.update(dt);
		this.outline.onUpdate(dt);
	}

	@Override
	public void draw(GL10 g, RenderContext rc){	
		super.draw(g, rc);
		g.glPushMatrix();
		applyTransform(g);
		this.outline.onDraw(g, rc);
		g.glPopMatrix();	
	}

	@Override
	public void activate(boolean activate){
		super.activate(activate);
		// Clearing first stops the looping sequence, so only the single bounce plays during the
		// tint.
		this.outline.clearActions();
		this.outline.addAction(new BounceAction(0.2f));
		addAction(new TintTo(0.30F, getTargetAlpha(), 0.0F, new ShieldListener(this)));
	
		SoundConfig.INSTANCE.playEffect(2);
	}
}
