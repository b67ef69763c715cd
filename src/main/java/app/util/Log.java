package app.util;

/**
 * The game's log, under one tag.
 */
public final class Log {
	private static final String TAG = "Game";

	public static void log( String message ) {
		android.util.Log.i( TAG, message );
	}

	public static void log( Throwable error ) {
		android.util.Log.e( TAG, String.valueOf( error ), error );
	}
}
