/*
 * Text label whose update step centres the owner's starCounter horizontally in the viewport width,
 * leaving its Y unchanged.
 */
package app.game.level;

import text.BitmapFont;
import text.TextLabel;

class CenterLeftLabel extends TextLabel {
    final LevelScreen owner;

    CenterLeftLabel(final LevelScreen owner, final BitmapFont font) {
        super(font);
        this.owner = owner;
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);
        // Example: viewport width 480 and counter width 100 give x = (480 - 100) / 2 = 190.
        owner.starCounter.setPosition((owner.viewport.getWidth() - owner.starCounter.getScaledWidth()) / 2,
                owner.starCounter.getY());
    }
}
