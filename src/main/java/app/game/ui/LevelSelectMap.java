/*
 * Builds one LevelCell per level from a shared cell texture and places each one by its index. Per
 * frame it culls by the map's Y offset and its own view height, so only cells that overlap the
 * screen are updated and drawn. Hit testing, index lookup and size use the first cell's scaled
 * size, which every cell shares because they are built from one texture and region. resetItems
 * reloads the level list and refreshes every cell in place.
 */
package app.game.ui;

import render.RenderContext;
import app.ads.TextureConfig;
import text.BitmapFont;
import scene.Layer;
import texture.Texture;
import region.Dimension;
import data.LevelInfo;
import data.LevelList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertical column of LevelCell rows, one per LevelList entry, stacked downward in local space.
 * Scrolling works by moving the map's Y.
 */
public class LevelSelectMap extends Layer {
    private final RenderContext view;
    private final LevelList levelSet;
    private final LevelCell[] items;
    private final float itemWidth;
    private final float itemHeight;
    private final float totalHeight;

    public LevelSelectMap(final BitmapFont font, final RenderContext view,
                          final LevelList levelSet) {
        super(0f, 0f);
        this.view = view;
        setScaleCenter(0f, 0f);

        this.levelSet = levelSet;

        Texture texture = TextureConfig.INSTANCE
                .getTexture(110);
        Dimension size = TextureConfig.INSTANCE.getRegion(texture
                .getWidth(), texture.getHeight());
        // The array size is fixed here; levels added to levelSet later get no cell.
        items = new LevelCell[this.levelSet.size()];
        for (int i = 0; i < items.length; i++) {
            LevelInfo level = this.levelSet.get(i);
            // Cells are numbered from 1 for display while indices stay 0-based.
            items[i] = new LevelCell(0f, 0f, texture, size, font, i + 1, level);
            // Cell i starts at i times its scaled height, e.g. height 120 puts cell 3 at y 360.
            items[i].setPosition(0f, i * items[i].getScaledHeight());
        }
        // Needs at least one level: with an empty list, items[0] throws
        // ArrayIndexOutOfBoundsException.
        itemWidth = items[0].getScaledWidth();
        this.itemHeight = items[0].getScaledHeight();
        // Total column height, used by contains and getHeight.
        totalHeight = this.itemHeight * items.length;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public final LevelCell getItem(int i) {
        return items[i];
    }

    @Override
    protected void updateSelf(float delta) {
        super.updateSelf(delta);
        // A cell is live when its bottom is at or below 0 and its top is above the view height,
        // after adding the map's Y. E.g. map Y -500 and height 120: cell 3 spans -140 to -20 and
        // is skipped, and cell 4 spans -20 to 100 and is updated.
        float yOffset = getY();
        for (int i = 0; i < items.length; i++) {
            LevelCell item = items[i];
            if ((item != null)
                    && (item.getY() + yOffset + itemHeight >= 0f)
                    && (item.getY() + yOffset < (view.getHeight() ))) {
                item.update(delta);
            }
        }
    }

    /**
     * Starts cell i's glow and runs runnable after that cell's delay; i is a 0-based index.
     */
    public final void setItemAction(int i, Runnable runnable) {
        items[i].runAfterGlow(runnable);
    }

    @Override
    protected void drawSelf(GL10 gl, RenderContext context) {
        // The transform is pushed after prepareDraw so cells draw in map-local space and scroll
        // with the map.
        prepareDraw(gl);
        gl.glPushMatrix();
        applyTransform(gl);
        float yOffset = getY();
        for (int i = 0; i < items.length; i++) {
            LevelCell item = items[i];
            // visibility is tested against the map's own view, drawing uses the passed context
            if ((item != null)
                    && (item.getY() + yOffset + itemHeight >= 0f)
                    && (item.getY() + yOffset < (this.view.getHeight() ))) {
                // Visibility is tested against the map's own view, while the cell is drawn with
                // the passed context.
                item.draw(gl, context);
            }
        }
        gl.glPopMatrix();
    }

    /**
     * The hit area is one column wide and spans every cell from the map's position, including
     * cells that are off screen.
     */
    @Override
    public boolean contains(float x, float y) {
        return (x >= getX())
                && (x < getX() + itemWidth)
                && (y >= getY())
                && (y < getY() + totalHeight);
    }

    @Override
    protected boolean isCulled(RenderContext context) {
        // Never culled as a whole; the per-cell tests in updateSelf and drawSelf do the culling.
        return false;
    }

    /**
     * The map has no vertices of its own; only the cells draw.
     */
    @Override
    protected void initDraw(GL10 gl) {

    }

    @Override
    protected void drawVertices(GL10 gl, RenderContext context) {

    }

    /**
     * Maps a parent-space Y to a cell index, e.g. Y 400 with map Y -200 and height 120 gives 600 /
     * 120 = 5. Truncation toward zero turns a Y just above the map's top into 0, and the result is
     * not clamped to the cell count.
     */
    public int indexAt(float targetY) {
        return (int) ((targetY - getY()) / this.itemHeight);
    }

    public final LevelList getLevelSet() {
        return levelSet;
    }

    /**
     * level is a 0-based index into levelSet.
     */
    public boolean isLevelUnlocked(int level) {
        return levelSet.get(level)
                .isUnlocked();
    }

    @Override
    public float[] toLocalCoordinates(float roatation, float offset) {
        return null;
    }

    @Override
    public float getHeight() {
        return totalHeight;
    }

    @Override
    public float[] getVertices() {
        return null;
    }

    @Override
    public float getWidth() {
        return itemWidth;
    }

    public final void refresh() {
    }

    /**
     * Reloads the level list, then refreshes every cell from its LevelInfo.
     */
    public final void resetItems() {
        levelSet.reload();

        for (int i = 0; i < items.length; i++) {
            items[i].refresh();
        }
    }

    /**
     * Index of the cell at the view's top edge: map Y -500 with height 120 gives 500 / 120 = 4
     * after truncation. A positive Y gives 0 or a negative index.
     */
    public final int getCurrentIndex() {
        return (int) (-getY() / itemHeight);
    }
}
