package app.game.level;

import android.widget.Toast;

import com.ezjoynetwork.cyrinia.GameApp;

/**
 * Shows a short toast; SplashScreen.showToast posts it to the UI thread.
 */
class ShowToastTask implements Runnable {
	private final String text;

	ShowToastTask( String text ) {
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText( GameApp.instance, text, Toast.LENGTH_SHORT ).show();
	}
}
