/*
 * Hides the options screen, then re-lays out and refreshes its game, in that order.
 */
package app.screen;

class RelayoutTask implements Runnable {

	final PostRelayoutTask owner;

	RelayoutTask(PostRelayoutTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.owner.hide();
		owner.owner.game.relayout();
		owner.owner.game.refresh();
	}
}
