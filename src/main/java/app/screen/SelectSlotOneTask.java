package app.screen;

class SelectSlotOneTask implements Runnable {
	SelectSlotOneTask(StageSelectScreen f) {

		this.screen = f;
	}
	public void run() {
		this.screen.selectedSlot = 1;
		this.screen.updateSlotVisibility();

		// Changed only while shown: stock in slot 1 enables state 1, none disables it in state
		// 0.
		if (this.screen.startButton.isVisible()) {
			if (this.screen.slot1Count.getValue() > 0) {
				this.screen.startButton.enableInput();
				this.screen.startButton.setState(1);
			} else {
				this.screen.startButton.disableInput();
				this.screen.startButton.setState(0);
			}
		}
	}
	final StageSelectScreen screen;
}
