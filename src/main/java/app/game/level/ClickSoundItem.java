/*
 * A button whose click only plays sound 12 from SoundConfig. It also holds a level scene
 * reference.
 */
package app.game.level;

import app.ads.SoundConfig;
import widget.Button;
import texture.Texture;

class ClickSoundItem extends Button {

	final LevelScene gameScene;

	ClickSoundItem( LevelScene gameScene, Texture texture ) {
		super( texture );
		this.gameScene = gameScene;
	}

	@Override
	public void onClick() {
		SoundConfig.INSTANCE.play( 12 );
	}
}
