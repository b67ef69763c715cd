/*
 * Logo sprite sized to one tile of a tiled texture, alpha-blended and animated at 75 per frame.
 */
package app.scenes;

import sprite.TexturedSprite;
import com.ezjoynetwork.cyrinia.GameApp;
import javax.microedition.khronos.opengles.GL10;
import app.ads.TextureConfig;

public class LogoSprite extends TexturedSprite {
	public LogoSprite() {
		super(
				0, 0, TextureConfig.INSTANCE.getTiledTexture(111), 
				TextureConfig.INSTANCE.createDimension(
						TextureConfig.INSTANCE.getTiledTexture(111).getTileWidth(), 
						TextureConfig.INSTANCE.getTiledTexture(111).getTileHeight()));

		// Scaling about the top-left corner keeps the sprite anchored at its position as
		// GameApp.scale enlarges it.
		setScaleCenter(0, 0);
		setScale(GameApp.scale);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		animate((long)75);
	}

}
