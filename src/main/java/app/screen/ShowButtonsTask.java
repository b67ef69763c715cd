package app.screen;

class ShowButtonsTask implements Runnable {

	final PostShowButtonsTask owner;

	ShowButtonsTask(PostShowButtonsTask task) {
		owner = task;
	}

	@Override
	public void run() {
		// Only when the shop panel is not already showing: take all six controls off the scene, then
		// start it.
		if(!owner.owner.shopPanel.isShowing()){
			owner.owner.scene.remove(owner.owner.backButton);
			owner.owner.scene.remove(owner.owner.resetButton);
			owner.owner.scene.remove(owner.owner.rateButton);
			owner.owner.scene.remove(owner.owner.aboutButton);
			owner.owner.scene.remove(owner.owner.soundToggle);
			owner.owner.scene.remove(owner.owner.musicToggle);
			owner.owner.shopPanel.show();
		}
	}
}
