package app.data;

import java.util.Scanner;

/**
 * One level: numbers separated by white space, '#' starts a comment up to the line end. In order:
 * column and row count; rainbow, bomb and eagle ball chances in percent; the weights of colours
 * 0 to 4; the scroll speed factor; the scores for 1, 2 and 3 stars; the cells row by row (piece
 * type, -1 empty); optionally the texture ids of a background and an overlay.
 */
public class LevelData {
	private final int columns;
	private final int rows;
	private final int[] specials = new int[3];
	private final int[] colours = new int[5];
	private final float speedFactor;
	private final int[] thresholds = new int[3];
	private final int[][] cells;
	private int background = -1;
	private int overlay = -1;

	public LevelData(Scanner in) {
		in.useDelimiter("(\\s|#.*)+");
		columns = in.nextInt();
		rows = in.nextInt();
		read(in, specials);
		read(in, colours);
		speedFactor = Float.parseFloat(in.next());
		read(in, thresholds);
		cells = new int[rows][columns];
		for (int[] row : cells) {
			read(in, row);
		}
		if (in.hasNext()) {
			background = in.nextInt();
			overlay = in.nextInt();
		}
	}

	private static void read(Scanner in, int[] values) {
		for (int i = 0; i < values.length; i++) {
			values[i] = in.nextInt();
		}
	}

	public int getColumnCount() { return columns; }
	public int getRowCount() { return rows; }
	public int getCell(int row, int col) { return cells[row][col]; }
	public int getSpecialWeight5() { return specials[0]; }
	public int getSpecialWeight6() { return specials[1]; }
	public int getSpecialWeight7() { return specials[2]; }
	public int getColorWeight0() { return colours[0]; }
	public int getColorWeight1() { return colours[1]; }
	public int getColorWeight2() { return colours[2]; }
	public int getColorWeight3() { return colours[3]; }
	public int getColorWeight4() { return colours[4]; }
	public float getSpeedFactor() { return speedFactor; }
	public int getFirstThreshold() { return thresholds[0]; }
	public int getSecondThreshold() { return thresholds[1]; }
	public int getThirdThreshold() { return thresholds[2]; }
	public int getBackground() { return background; }
	public int getOverlay() { return overlay; }
}
