// Stand-in for the game engine: a sprite showing one tile of a tiled texture, optionally animated.
package sprite;

import region.Dimension;
import texture.ButtonTexture;

public class TexturedSprite extends BackgroundLayer {
	private final ButtonTexture tiles;
	private int tileIndex;
	private long[] durations;
	private int first, last, loopsLeft;
	private float frameTime;
	private AnimationEndListener listener;

	public TexturedSprite(float x, float y, ButtonTexture tiles) {
		this(x, y, tiles, new Dimension(tiles.getTileWidth(), tiles.getTileHeight()));
	}

	public TexturedSprite(float x, float y, ButtonTexture tiles, Dimension size) {
		super(x, y, tiles, size);
		this.tiles = tiles;
	}

	public ButtonTexture getTiledTexture() { return tiles; }

	public void setTileIndex(int index) { tileIndex = index; }

	public void setFrame(int index) { setTileIndex(index); }

	public int getTileIndex() { return tileIndex; }


	/** Loops over all tiles, frameMs each. */
	public void animate(long frameMs) { animateAll(frameMs, true); }

	public void animate(int frameMs, boolean loop) { animateAll(frameMs, loop); }

	private void animateAll(long frameMs, boolean loop) {
		long[] d = new long[tiles.getTileCount()];
		java.util.Arrays.fill(d, frameMs);
		animate(d, 0, d.length - 1, loop ? -1 : 1, null);
	}

	/** Plays tiles first..last with the given frame times, loops times (-1: forever), then calls the listener. */
	public void animate(long[] durations, int first, int last, int loops, AnimationEndListener listener) {
		this.durations = durations;
		this.first = first;
		this.last = last;
		this.loopsLeft = loops;
		this.listener = listener;
		frameTime = 0;
		tileIndex = first;
	}

	public void setDurations(long[] durations) { animate(durations, 0, durations.length - 1, -1, null); }

	public void setFrameDuration(long frameMs) { animateAll(frameMs, true); }

	@Override
	protected void updateSelf(float dt) {
		super.updateSelf(dt);
		if (durations == null) return;
		frameTime += dt;
		float d;
		while (durations != null && frameTime >= (d = durations[(tileIndex - first) % durations.length] / 1000f)) {
			frameTime -= d;
			if (tileIndex < last) {
				tileIndex++;
			} else if (loopsLeft < 0 || --loopsLeft > 0) {
				tileIndex = first;
			} else {
				durations = null;
				if (listener != null) listener.onFinished(this);
			}
			if (d <= 0) break;
		}
	}
}
