package app.data;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

import app.errors.LoadException;

public class LevelLoader {

	/** Reads the level file at the given asset path. */
	public LevelData load(Context context, String path) throws LoadException {
		try (InputStream in = context.getAssets().open(path)) {
			return new LevelData(new Scanner(in));
		} catch (Exception e) {
			throw new LoadException(e);
		}
	}
}
