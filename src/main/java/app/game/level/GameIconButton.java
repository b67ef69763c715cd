/*
 * A textured button that keeps its main menu screen in a package-visible field; clicking it only
 * produces a sound.
 */
package app.game.level;

import app.ads.SoundConfig;
import widget.Button;
import texture.Texture;

class GameIconButton extends Button {

	final MainMenuScreen mainMenu;

	GameIconButton( MainMenuScreen mainMenu, Texture texture ) {
		super( texture );
		this.mainMenu = mainMenu;
	}

	/**
	 * Only plays sound 12; startButton's StartGameTask starts play.
	 */
	@Override
	public void onClick() {
		SoundConfig.INSTANCE.play( 12 );
	}
}
