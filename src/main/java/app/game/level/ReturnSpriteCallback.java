/*
 * Finishes one star's flight: the star is queued for removal from activeSprites, returned to the
 * pool, and a sound plays. Only the last star of an unlock deducts the full cost from the
 * profile's coins, marks the row paid in levelList and starts the title drift that opens the
 * level.
 */
package app.game.level;

import app.scenes.LogoSprite;
import app.ads.SoundConfig;
import app.ads.StoreManager;

class ReturnSpriteCallback implements action.Listener<entity.Event> {
    final LevelScene scene;
    private final LogoSprite sprite;
    private final boolean isLast;
    private final int amount;
    private final int pageIndex;

    ReturnSpriteCallback(final LevelScene scene, final LogoSprite sprite, final boolean last, final int amount, final int pageIndex) {
        super();
        this.scene = scene;
        this.sprite = sprite;
        this.isLast = last;
        this.amount = amount;
        this.pageIndex = pageIndex;
    }

    public void onFinished(final core.Source modifier, final entity.Event entity) {
        this.scene.spritesToRemove.add(this.sprite);
        this.scene.spritePool.offer(this.sprite);
        SoundConfig.INSTANCE.playSound(1);
        if (this.isLast) {
            StoreManager.instance.getProfile().addCoins(-this.amount);
            this.scene.levelList.setPaid(this.pageIndex);
            this.scene.hideTitleAndStart(this.pageIndex);
        }
    }
}
