package app.game.level;

import app.ads.SoundConfig;
import widget.Button;
import texture.Texture;

class PlayButton2 extends Button {

	final MainMenuScreen mainMenu;

	PlayButton2( MainMenuScreen mainMenu, Texture texture ) {
		super( texture );
		this.mainMenu = mainMenu;
	}

	/**
	 * Only plays sound 12; rankButton's StartGameTask starts play.
	 */
	@Override
	public void onClick() {
		SoundConfig.INSTANCE.play( 12 );
	}
}
