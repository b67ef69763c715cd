/*
 * One row of the level list, built from a LevelInfo. It shows a badge with the level number or the
 * unlock cost, three stars or a lock icon, a rank label and a score label, plus a glow effect. The
 * constructor lays out every child in the cell's local space, and drawSelf draws them inside the
 * cell's transform, with most parts only while the level is unlocked. refresh reads the LevelInfo
 * again to update badge, stars, lock and labels, and runAfterGlow starts the glow and runs a
 * callback after a short delay.
 */
package app.game.ui;

import app.ads.SoundConfig;
import app.ads.TextureConfig;
import app.sprites.HugeBubble;
import text.BitmapFont;
import text.TextLabel;
import text.Text;
import action.DelayAction;
import sprite.TexturedSprite;
import sprite.BackgroundLayer;
import texture.ButtonTexture;
import texture.Texture;
import region.Dimension;
import com.ezjoynetwork.cyrinia.GameApp;
import particle.Entity;
import widget.ImageSprite;
import data.LevelInfo;

import javax.microedition.khronos.opengles.GL10;
import render.RenderContext;

public class LevelCell extends BackgroundLayer {
    private final LevelInfo progress;
    /**
     * Package-visible glow effect; it is advanced in updateSelf and drawn only for unlocked
     * levels.
     */
    final Entity glow;
    private BackgroundLayer lockIcon;
    private final TexturedSprite[] stars;
    private BackgroundLayer bestPanel;
    private TextLabel bestLabel;
    private TexturedSprite badge;
    private Text numberLabel;
    private BackgroundLayer highlight;
    private TextLabel scoreLabel;
    private BackgroundLayer coinIcon;
    private TextLabel coinLabel;

    public LevelCell(final float x, final float y, final Texture texture,
                     final Dimension size, final BitmapFont font,
                     final int number, final LevelInfo level) {
        super(x, y, texture, size);

        // Scaling about the top-left corner keeps the cell's origin fixed, so the list can place
        // cells at multiples of the scaled height.
        setScaleCenter(0f, 0f);
        setScale(GameApp.scale);

        progress = level;

        // The glow stays stopped until runAfterGlow starts it.
        glow = new HugeBubble(getWidth() * 0.45f, getHeight() * 0.25f, getWidth() * 0.9f,
                getHeight() * 0.7f, 0);
        glow.stop();

        ButtonTexture ranking = TextureConfig.INSTANCE.getTiledTexture(105);
        Dimension rankingSize = TextureConfig.INSTANCE.getRegion(ranking.getTileWidth(), ranking
                .getTileHeight());
        badge = new TexturedSprite(0f, 0f, ranking, rankingSize);
        // Badge tile rule: a locked level gives 1, unlocked with a positive unlock cost gives 2,
        // and unlocked with a cost of 0 or less gives 0. refresh repeats the same rule.
        badge.setTileIndex(progress.isUnlocked() ? (progress.getUnlockCost() > 0 ? 2
                : 0) : 1);

        // The badge sits 0.3 of its width in from the left and a little above centre; e.g. cell
        // height 100 and badge height 40 give y = (100 - 40 - 3.2) / 2 = 28.4 instead of 30.
        badge.setPosition(0.3f * badge.getWidth(),
                (getHeight() - badge.getHeight() - badge.getHeight() * 0.08f) / 2);

        numberLabel = new Text(font, String.format("%d", number));
        numberLabel.setScaleCenter(0f, 0f);
        numberLabel.setScale(0.6f);
        // Centred in the badge using the label's scaled size, which is why the 0.6 scale is set
        // first.
        numberLabel.setPosition(
                badge.getX() + (badge.getWidth() - numberLabel.getScaledWidth()) / 2,
                badge.getY() + (badge.getHeight() - numberLabel.getScaledHeight()) / 2);

        highlight = new BackgroundLayer(0f, 0f, TextureConfig.INSTANCE
                .getTexture(106), TextureConfig.INSTANCE
                .getRegion(TextureConfig.INSTANCE
                        .getTexture(106).getWidth(), TextureConfig.INSTANCE
                        .getTexture(106).getHeight()));
        // Standard alpha blending so the icon's transparent pixels show the cell beneath.
        highlight.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        scoreLabel = new TextLabel(SoundConfig.INSTANCE.getFont(0), "", 0.5f);
        scoreLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        scoreLabel.setScaleCenter(0f, 0f);
        scoreLabel.setScale(0.55f);
        // Shows "*" until setProgress receives a rank above 0.
        scoreLabel.setText("*");

        // leftOffset starts the text column just past the badge's right edge, with a gap of 5% of
        // the badge width; highlight and coinIcon share it so they line up.
        float leftOffset = badge.getX() + badge.getScaledWidth() * 1.05f;
        // highlight's top sits 1.4 of its own scaled height down from the cell's top.
        highlight.setPosition(leftOffset, highlight.getScaledHeight() * 1.4f);
        // scoreLabel sits right of highlight with their bottom edges aligned.
        scoreLabel.setPosition(highlight.getX()
                + highlight.getScaledWidth(), highlight.getY()
                + highlight.getScaledHeight() - scoreLabel.getScaledHeight());

        Texture coin = TextureConfig.INSTANCE
                .getTexture(107);
        Dimension coinSize = TextureConfig.INSTANCE.getRegion(coin.getWidth(), coin
                .getHeight());
        coinIcon = new BackgroundLayer(0f, 0f, coin, coinSize);
        // The coin row starts 1.3 highlight heights below highlight's top, leaving a gap of 0.3 of
        // that height.
        coinIcon.setPosition(leftOffset,
                highlight.getY() + highlight.getScaledHeight() * 1.3f);

        coinLabel = new TextLabel(
                SoundConfig.INSTANCE.getFont(2), "",
                0.5f);
        coinLabel.setScaleCenter(0f, 0f);
        coinLabel.setScale(0.45f);
        // Starts at the level's server score; refresh and setProgress overwrite it later.
        coinLabel.setValue(progress.getServerScore());

        // Placed right of the coin icon with bottom edges aligned, the same pattern as scoreLabel
        // and highlight.
        coinLabel.setPosition(coinIcon.getX()
                + coinIcon.getScaledWidth(), coinIcon.getY()
                + coinIcon.getScaledHeight() - coinLabel.getScaledHeight());

        lockIcon = new BackgroundLayer(0f, 0f, TextureConfig.INSTANCE
                .getTexture(205), TextureConfig.INSTANCE
                .getRegion(TextureConfig.INSTANCE.getTexture(205).getWidth(),
                        TextureConfig.INSTANCE.getTexture(205).getHeight()));
        lockIcon.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Right-aligned with a margin of 0.15 of its width and centred vertically.
        lockIcon.setPosition(getWidth() - lockIcon.getWidth()
                * 1.15f, (getHeight() - lockIcon.getHeight()) / 2);
        // lockIcon is visible only while lastStars is -1, and the stars follow the opposite rule.
        if (progress.getLastStars() != -1) {
            lockIcon.setVisible(false);
        }

        stars = new TexturedSprite[3];
        for (int i = 0; i < stars.length; i++) {
            stars[i] = new TexturedSprite(0f, 0f, TextureConfig.INSTANCE
                    .getTiledTexture(108));
            stars[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            stars[i].setScaleCenter(0f, 0f);
            stars[i].setScale(0.65f);
            // Stars fill from the right edge: star i sits (3 - i) scaled widths plus a 0.6-width
            // margin in from it. With scaled width 20 and cell width 300, stars 0, 1 and 2 land at
            // x 228, 248 and 268.
            stars[i].setPosition(getWidth() - stars[i].getScaledWidth()
                    * (3 - i) - stars[i].getScaledWidth() * 0.6f, (getHeight() - stars[i].getScaledHeight() - badge
                    .getScaledHeight() * 0.08f) / 2);
            // Earned stars get tile 0 and the rest tile 1; getStars of 2 gives tiles 0, 0, 1.
            stars[i].setTileIndex(i < progress.getStars() ? 0 : 1);
            if (progress.getLastStars() == -1) {
                stars[i].setVisible(false);
            }
        }

        Texture scoresTexture = TextureConfig.INSTANCE
                .getTexture(109);
        bestPanel = new ImageSprite(0f, 0f, scoresTexture,
                TextureConfig.INSTANCE.getRegion(
                        scoresTexture.getWidth(), scoresTexture.getHeight()));
        bestPanel.setScale(0.75f);
        // Bottom-left placement: 10 right of the badge's left edge and 8 above the cell's bottom,
        // using the 0.75 scaled height.
        bestPanel.setPosition(badge.getX() + 10f, getHeight()
                - bestPanel.getScaledHeight() - 8f);
        bestLabel = new TextLabel(SoundConfig.INSTANCE.getFont(0), "x");
        bestLabel.setScaleCenter(0f, 0f);
        bestLabel.setScale(0.45f);
        // The unlock cost is set only here; refresh does not update this label.
        bestLabel.setValue(progress.getUnlockCost());
        bestLabel.setPosition(bestPanel.getX()
                + bestPanel.getScaledWidth() - 2f, bestPanel.getY() + 5f);
    }

    /**
     * Call after the level data changes; bestLabel's unlock cost is the one part it leaves as it
     * was.
     */
    public final void refresh() {
        badge.setTileIndex(progress.isUnlocked() ? (progress.getUnlockCost() > 0 ? 2
                : 0) : 1);
        coinLabel.setValue(progress.getServerScore());

        // While lastStars is -1 the lock icon takes the stars' place; otherwise the stars come
        // back with their earned tiles.
        if (progress.getLastStars() == -1) {
            for (int i = 0; i < stars.length; i++) {
                stars[i].setVisible(false);
            }
            lockIcon.setVisible(true);
        } else {
            for (int i = 0; i < stars.length; i++) {
                stars[i].setVisible(true);
                stars[i].setTileIndex(i < progress.getStars() ? 0 : 1);
            }
            lockIcon.setVisible(false);
        }
        // A rank of -1 (unknown) leaves the score label as it was. Passing getServerScore here never
        // writes it back, because they are already equal.
        if (progress.getRank() != -1) {
            setProgress(progress.getRank(), progress.getServerScore());
        }
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);
        // Only the glow is advanced per frame; stars, labels and icons have no update of their own
        // here.
        glow.update(delta);
    }

    /**
     * Labels change only for a rank above 0. The best score goes back to progress as its server
     * score whenever it differs, even when the rank is 0 or less.
     */
    public final void setProgress(final int rank, final int bestScore) {
        if (rank > 0) {
            scoreLabel.setValue(rank);
            coinLabel.setValue(bestScore);
        }
        if (bestScore != progress.getServerScore()) {
            progress.setServerScore(bestScore);
        }
    }

    /**
     * Starts the glow at once and runs runnable after a delay of 0.5 through ActionCallback.
     */
    public final void runAfterGlow(final Runnable runnable) {
        glow.start();
        addAction(new DelayAction(0.5f, new ActionCallback(this, runnable)));
    }

    @Override
    protected void drawSelf(GL10 gl, RenderContext view) {
        super.drawSelf(gl, view);
        // Children are drawn inside the cell's transform, so their positions are cell-local and
        // scale with the cell.
        gl.glPushMatrix();
        applyTransform(gl);
        badge.draw(gl, view);
        // A locked level shows only the background and the badge; every other child is skipped.
        if (progress.isUnlocked()) {
            glow.draw(gl, view);
            // An unlocked level with a positive unlock cost shows the cost panel instead of the
            // level number.
            if (progress.getUnlockCost() > 0) {
                bestPanel.draw(gl, view);
                bestLabel.draw(gl, view);
            } else {
                numberLabel.draw(gl, view);
            }
            for (int i = 0; i < stars.length; i++) {
                stars[i].draw(gl, view);
            }
            lockIcon.draw(gl, view);
            highlight.draw(gl, view);
            scoreLabel.draw(gl, view);
            coinIcon.draw(gl, view);
            coinLabel.draw(gl, view);
        }
        gl.glPopMatrix();
    }
}
