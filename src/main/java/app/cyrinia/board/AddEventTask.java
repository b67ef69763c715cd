/*
 * Runnable that, when run, adds the SplashScreen it was built with to the owning GameBoard's
 * effectsToRemove list.
 */
package app.cyrinia.board;

import app.scenes.SplashScreen;

class AddEventTask implements Runnable{

	final GameBoard owner;
	private final SplashScreen event;
	
	AddEventTask( GameBoard owner , SplashScreen event){
		this.owner = owner;
		this.event = event;
	}
	
	@Override
	public void run() {
		owner.effectsToRemove.add(event);
	}
}
