/*
 * Board piece that, once activated, tints out and is removed from its board through BombListener
 * and BombTask. On removal it hides itself and plays a nine-frame sprite until BombAnimEndListener
 * restores it. update and draw touch the sprite only while animating is set.
 */
package app.cyrinia.board;

import action.TintTo;
import app.ads.SoundConfig;
import app.ads.TextureConfig;
import render.RenderContext;
import sprite.TexturedSprite;
import texture.ButtonTexture;

import javax.microedition.khronos.opengles.GL10;

public class BombBall extends Piece {
	
	private static final long[] FRAME_DELAYS = { 60L, 60L, 60L, 60L, 60L, 60L, 60L, 60L, 60L };
	private TexturedSprite animation = null;
	boolean animating = false;
	
	public static boolean isBlastType( Piece piece )
    {
        switch ( piece.getBaseType() )
        {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            return true;
        default:
            return false;
        }
    }
	
	public BombBall(int row, int col, float size, int type, GameBoard board) {
		// The texture id is 37 + type - 16, so type 16 maps to texture 37.
		super(row, col, size, type, TextureConfig.INSTANCE.getTexture(37 + type - 16), board);
	}
	
	@Override
	public void update(float deltaTime ){
		super.update(deltaTime);
		if ( null != this.animation && this.animating ) {
			this.animation.onUpdate(deltaTime);
		}
	}
	
	@Override
	public void draw(GL10 g, RenderContext rc){
		super.draw(g, rc);
		if ( null != this.animation && this.animating ) {
			g.glPushMatrix();
			this.applyTransform(g);
			animation.onDraw(g, rc);
			g.glPopMatrix();
		}
	}
	
	
	@Override
	public void activate(boolean activate){
		super.activate(activate);
		addAction(new TintTo(0.30F, getTargetAlpha(), 0.0F, new BombListener(this)));
		SoundConfig.INSTANCE.playEffect(2);
	}
	
	@Override
	public void onRemoved(){		
		// The sprite is built once, lazily, and only for types 16 to 20, from region 240 + type
		// (256 to 260); other types never animate.
		if ( null == this.animation && this.type >= 16 && this.type <= 20 ) {
			ButtonTexture tr = TextureConfig.INSTANCE.getRegion(240 + this.type);
			this.animation = new TexturedSprite( 0.0F, 0.0F, tr, TextureConfig.INSTANCE.getSize(tr.getWidth(), tr.getHeight()));	
		}
		
		// Skipped while already animating, so a repeated onRemoved does not restart the frames;
		// alpha 0 hides the piece image until BombAnimEndListener sets it back to 1.
		if ( null != this.animation && !this.animating ) {
			setAlpha(0.0F);
			this.animation.animate(FRAME_DELAYS, 0, 8, 1,  new BombAnimEndListener(this));
			this.animating = true;
		}
	}
}
