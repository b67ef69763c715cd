package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ezjoynetwork.cyrinia.GameApp;

import app.progress.LevelRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The level list read from levels/level_list.def: one level a line, "nameFormat cost", where
 * nameFormat gives the level's file through String.format(nameFormat, levelNumber) and cost is
 * the coins that open it once. Blank lines and lines starting with '#' are skipped.
 */
public class LevelList extends ArrayList<LevelInfo> {
	private SharedPreferences prefs;

	public void load(Context context, String path) {
		prefs = context.getSharedPreferences("levels", Context.MODE_PRIVATE);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(path)))) {
			for (String line; (line = in.readLine()) != null; ) {
				String[] part = line.trim().split("\\s+");
				if (part[0].length() > 0 && !part[0].startsWith("#")) {
					add(new LevelInfo(part[0], Integer.parseInt(part[1])));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(path, e);
		}
	}

	/** Re-reads the stored results and paid costs; level n is open once level n-1 has a record. */
	public void reload() {
		for (int i = 0; i < size(); i++) {
			LevelInfo info = get(i);
			LevelRecord record = GameApp.instance.getProgress().getRecord(i + 1);
			info.stars = record == null ? 0 : record.stars;
			info.lastStars = record == null ? 0 : record.lastStars;
			info.score = record == null ? 0 : record.bestScore;
			info.unlocked = i == 0 || GameApp.instance.getProgress().getRecord(i) != null;
			info.paid = prefs.getBoolean("paid" + (i + 1), false);
		}
	}

	/** Called once the unlock cost of the level at index i is spent, so it is charged once. */
	public void setPaid(int i) {
		prefs.edit().putBoolean("paid" + (i + 1), true).apply();
		get(i).paid = true;
	}
}
