package app.screen;

/**
	 Task run when a level button is clicked.
*/
class LevelTask implements Runnable {

	/**
	 * The owner panel.
	 */
	final PlayScreen owner;

	/**
	 * The level this object refers to.
	 */
	private final int index;


	/**
	 * @param owner the owner
	 * @param index the index
	 */
	LevelTask(PlayScreen owner, int index) {

		this.owner = owner;
		this.index = index;

	}

	@Override
	public void run() {
		// index is the button's position, 0 to 5, and is passed on as the level.
		owner.startLevel(index);
	}
}
