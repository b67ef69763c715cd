/*
 * A menu scene that counts ticks. The first ten ticks only count. On the eleventh it queues a
 * ResetStateTask if the market is not ready and asks the UI thread to show an ad; after that it
 * does nothing more.
 */
package app.game.level;

import com.ezjoynetwork.cyrinia.GameApp;

import engine.scene.Scene;

class MenuTimerScene extends Scene {

	final MainMenuScreen mainMenu;

	private int frameCount = 0;

	MenuTimerScene( MainMenuScreen mainMenu, int id ) {
		super( id );
		this.mainMenu = mainMenu;
	}

	@Override
	protected void onTick( float delta ) {
		super.onTick( delta );

		if ( frameCount < 10 ) {
			// wait for 10 frames
			frameCount++;
		} else if ( frameCount == 10 ) {
			if ( !mainMenu.market.isReady() ) {
				mainMenu.market.enqueue( new ResetStateTask( this ) );
			}

			// show ad
			GameApp.instance.runOnUiThread( new ShowAdTask( this ) );
			frameCount++;
		}
	}
}
