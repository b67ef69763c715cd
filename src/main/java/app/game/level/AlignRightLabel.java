/*
 * Text label whose update step horizontally centres the owner's timeCounter over warningIcon,
 * using scaled widths and keeping timeCounter's current Y.
 */
package app.game.level;

import text.BitmapFont;
import text.TextLabel;

class AlignRightLabel extends TextLabel {
    final LevelScreen owner;

    AlignRightLabel(final LevelScreen owner, final BitmapFont font) {
        super(font);
        this.owner = owner;
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);
        // Example: icon at x 100 with width 60 and counter width 40 gives x = 100 + (60 - 40) / 2
        // = 110.
        owner.timeCounter.setPosition(owner.warningIcon.getX()
                + (owner.warningIcon.getScaledWidth() - owner.timeCounter.getScaledWidth()) / 2,
                owner.timeCounter.getY());
    }
}
