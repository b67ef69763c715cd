package app.errors;

/**
 * A level file that is missing or does not parse.
 */
public class LoadException extends Exception {

	public LoadException(Throwable cause) {
		super(cause);
	}
}
