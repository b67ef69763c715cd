/*
 * Board piece using texture 21 + type that, on removal, hides its image and plays one of two
 * nine-frame sprite runs, after which FlashEndListener restores alpha and clears animating. update
 * and draw run the sprite only while animating is set.
 */
package app.cyrinia.board;

import app.ads.TextureConfig;
import render.RenderContext;
import sprite.TexturedSprite;
import texture.ButtonTexture;

import javax.microedition.khronos.opengles.GL10;

public class FlashBall extends Piece{
	
	public static final float[] COLOR_ROSE = new float[]{0.9f, 0.55f , 0.69f};
	public static final float[] COLOR_SKY = new float[]{0.39f, 0.73f, 0.88f};
	public static final float[] COLOR_YELLOW = new float[]{1.0f, 1.0f, 0f};
	public static final float[] COLOR_GREEN = new float[]{0.5f, 1.0f, 0.5f};
	public static final float[] COLOR_PURPLE = new float[]{0.38f, 0.3f, 0.62f};
	public static final float[] COLOR_WHITE = new float[]{1.0f, 1.0f, 1.0f};
	
	private static final long[] FRAME_DELAYS = { 60L, 60L, 60L, 60L, 60L, 60L, 60L, 60L, 60L };
	private TexturedSprite animation = null;
	boolean animating = false;
	
	public FlashBall(int row, int col, float size, int type , GameBoard board) {
		
		super(row, col, size, type, TextureConfig.INSTANCE.getTexture(21 + type), board);
	}

	@Override
	public void update(float deltaTime){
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
			applyTransform(g);
			animation.onDraw(g, rc);
			g.glPopMatrix();
		}
	}
	
	@Override
	public void onRemoved(){
		
		// Built once, only for types 0 to 4, from region 240 + type; other types skip the
		// animation.
		if ( null == this.animation && this.type >= 0 && this.type <= 4 ) {
			ButtonTexture tr = TextureConfig.INSTANCE.getRegion(240 + this.type);
			this.animation = new  TexturedSprite( 0.0F, 0.0F, tr, TextureConfig.INSTANCE.getSize(tr.getWidth(), tr.getHeight()));
		}
		
		// Repeated onRemoved calls while animating do not restart it.
		if ( null != this.animation && !this.animating ) {
			setAlpha(0.0F);
			// picks one of the two frame sequences at random
			int rand = RANDOM.nextInt(100);
			// rand % 2 is 0 or 1, so frames run 0 to 8 or 9 to 17; for example rand 37 gives x 9
			// and frames 9 to 17.
			int x = (rand % 2)*9;
			this.animation.animate(FRAME_DELAYS, 0 + x, 8 + x, 1,  new FlashEndListener(this));
			this.animating = true;
		}
	}
}
