/*
 * Shows an animated logo centred on a board piece and reports when it is done: a delay action on
 * the logo fires CallbackListener, which posts onFinished to the engine. Updating and drawing are
 * left to the attached logo child, and this layer's own hooks do nothing.
 */
package app.scenes;

import app.cyrinia.board.Piece;
import render.RenderContext;
import action.DelayAction;
import sprite.TexturedSprite;
import com.ezjoynetwork.cyrinia.GameApp;
import scene.Layer;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

public class SplashScreen extends Layer {
	Runnable onFinished = null;
	
	public final void setOnFinished(Runnable onFinished) {
		this.onFinished = onFinished;
	}

	public SplashScreen(Piece startPiece) {
		super(0.0f, 0.0f);

		TexturedSprite logo = new TexturedSprite(0.0f, 0.0f, 
			TextureConfig.INSTANCE.getTiledTexture(142), 
			TextureConfig.INSTANCE.createDimension(
				TextureConfig.INSTANCE.getTiledTexture(142).getTileWidth(), 
				TextureConfig.INSTANCE.getTiledTexture(142).getTileHeight())
			);
		
		logo.setScale(GameApp.scale * 3.0f);
		logo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		DelayAction delayAction = new DelayAction(0.5f, new CallbackListener(this));
		
		logo.addAction(delayAction);
		// Centres the logo on the piece: a piece at x 100 with width 80 and a logo of width 60
		// gives x 110.
		logo.setPosition(startPiece.getX() + (startPiece.getWidth() - logo.getWidth()) / 2f, startPiece.getY() + (startPiece.getHeight() - logo.getHeight()) / 2f);
		// Frame time is 500 split across the tiles and truncated: 3 tiles give 166.
		logo.animate((int)(500f / logo.getTiledTexture().getTileCount()), false);
		
		attachChild(logo);
	}

	@Override
	protected void updateSelf(float deltaTime) {

	}

	@Override
	protected void drawSelf(GL10 gl, RenderContext context) {
		
	}
}
