/*
 * Hides the stage select screen held by the posting ResetStateTask.
 */
package app.screen;

class DeferredUpdateTask implements Runnable {
	DeferredUpdateTask(ResetStateTask f) {

		this.task = f;
	}
	public void run() {
		this.task.screen.hide();
	}
	final ResetStateTask task;
}
