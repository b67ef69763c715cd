package app.screen;

import text.BitmapFont;
import text.TextLabel;

/**
 ScoreLabel

 Re-lays out the header whenever the label's value changes.
*/
class ScoreLabel extends TextLabel {

	/**
	 The owning screen.
	*/
	final PlayScreen owner;

	/**
	 * The last seen value; a change triggers a header relayout.
	 */
	private int lastValue = 0;

	/**
	 Creates the label.

	 @param owner the owner
	 @param font The bitmap font.
	 @param letters The initial string.
	 @param spacing The initial spacing.
	*/
	ScoreLabel(PlayScreen owner, BitmapFont font, String letters, float spacing) {
		super(font, letters, spacing);

		this.owner = owner;

	} /**
			 Updates the label.
			 */
	@Override
	public void update(float elapsed) {
		super.update(elapsed);

		// The check runs after super.update(). Any setValue() therefore triggers exactly one
		// header layout, on the next update, not one per frame.
		if (lastValue != getValue()) {
			lastValue = getValue();

			owner.layoutHeader();
		}
	}

}
