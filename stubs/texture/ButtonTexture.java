// Stand-in for the game engine: a texture cut into cols x rows tiles.
package texture;

public class ButtonTexture extends Texture {
	private final int cols, rows;

	public ButtonTexture(String directory, String file, int cols, int rows) {
		super(directory, file);
		this.cols = cols;
		this.rows = rows;
	}

	/** Tile (col, row) of a gridCols x gridRows grid on source. */
	public ButtonTexture(Texture source, int col, int row, int gridCols, int gridRows) {
		super(source, col, row, gridCols, gridRows);
		cols = rows = 1;
	}

	public int getTileWidth() { return getWidth() / cols; }

	public int getTileHeight() { return getHeight() / rows; }

	public int getFrameWidth() { return getTileWidth(); }

	public int getFrameHeight() { return getTileHeight(); }

	public int getTileCount() { return cols * rows; }
}
