// Stand-in for the game engine: a texture (or a tile of one) whose size is read from the PNG header
// of its asset file.
package texture;

import java.io.DataInputStream;
import java.io.InputStream;

import android.content.Context;

public class Texture {
	/** The app's context; set when the engine gets one (Config.createView, the registries' load). */
	public static Context context;
	private String directory;
	private final String file;
	private final Texture source;
	private final int gridCols, gridRows, col, row;
	private int width = -1, height = -1, visibleHeight = -1;
	private boolean missing;

	public Texture(String directory, String file) {
		this(directory, file, null, 1, 1, 0, 0);
	}

	/** A solid placeholder made in memory, of the given size, with no asset file. */
	public Texture(String file, int width, int height) {
		this(null, file, null, 1, 1, 0, 0);
		this.width = width;
		this.height = height;
	}

	/** Tile (col, row) of a gridCols x gridRows grid on source. */
	public Texture(Texture source, int col, int row, int gridCols, int gridRows) {
		this(null, source.getFile(), source, gridCols, gridRows, col, row);
	}

	private Texture(String directory, String file, Texture source, int gridCols, int gridRows, int col, int row) {
		this.directory = directory;
		this.file = file;
		this.source = source;
		this.gridCols = gridCols;
		this.gridRows = gridRows;
		this.col = col;
		this.row = row;
	}

	public String getFile() { return file; }

	/** "[col,row]" for a tile, else "". */
	public String getTile() { return source == null ? "" : "[" + col + "," + row + "]"; }

	public void setDirectory(String directory) { this.directory = directory; }

	private boolean measure() {
		if (width >= 0) return true;
		if (source != null) {
			if (!source.measure()) return false;
			width = source.width / gridCols;
			height = source.height / gridRows;
			return true;
		}
		if (context == null || directory == null || missing) return false;
		try (InputStream in = context.getAssets().open(directory + file)) {
			DataInputStream data = new DataInputStream(in);
			data.skipBytes(16);
			width = data.readInt();
			height = data.readInt();
			return true;
		} catch (Exception e) {
			missing = true;
			android.util.Log.w("Texture", "cannot read " + directory + file + ": " + e);
			return false;
		}
	}

	public int getWidth() { return measure() ? width : 0; }

	public int getHeight() { return visibleHeight >= 0 ? visibleHeight : measure() ? height : 0; }



	public void setHeight(int height) { visibleHeight = height; }

	public void setVisibleHeight(int height) { setHeight(height); }

	public void release() { width = height = -1; }
}
