package app.screen;

class ToggleOrBackTask implements Runnable {

	final OptionsScreen owner;

	ToggleOrBackTask(OptionsScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		// While the helper is ready, a press stops it; only otherwise is the screen hidden.
		if(owner.helper.isShowing()){
			owner.helper.hide();
		}else{
			owner.hide();
		}
	}
}
