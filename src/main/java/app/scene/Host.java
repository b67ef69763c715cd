package app.scene;

import core.Game;

/**
 * A screen that other screens are built under and return to.
 */
public interface Host {
	boolean isOpen();

	/** Starts this screen; leaving it returns to the given one. */
	void open(Game returnTo);
}
