package app.screen;

class SelectSlotZeroTask implements Runnable {
	SelectSlotZeroTask(StageSelectScreen f) {

		this.screen = f;
	}
	public void run() {
		this.screen.selectedSlot = 0;
		this.screen.updateSlotVisibility();

		// Changed only while shown: stock in slot 0 enables state 1, none disables it in state
		// 0.
		if (this.screen.startButton.isVisible()) {
			if (this.screen.slot0Count.getValue() > 0) {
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
