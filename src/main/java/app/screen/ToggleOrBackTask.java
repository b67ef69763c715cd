package app.screen;

class ToggleOrBackTask implements Runnable {

	final OptionsScreen owner;

	ToggleOrBackTask(OptionsScreen screen) {
		owner = screen;
	}

	@Override
	public void run() {
		// While the shop panel is showing, a press closes it; only otherwise is the screen hidden.
		if(owner.shopPanel.isShowing()){
			owner.shopPanel.hide();
		}else{
			owner.hide();
		}
	}
}
