package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.progress.LevelRecord;

/**
 * The per-level records, by level number (1-based), kept in SharedPreferences. GameApp holds the
 * one instance (getProgress()).
 */
public class Progress
{
  private final SharedPreferences prefs;
  
  public Progress(Context context)
  {
    prefs = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
  }
  
  /**
   * The level's record, or null when it was never passed nor skipped.
   */
  public LevelRecord getRecord(int level)
  {
    String value = prefs.getString("level" + level, null);
    if (value == null) {
      return null;
    }
    String[] parts = value.split(",");
    return new LevelRecord(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
  }
  
  public void setLevelStars(int level, int lastStars, int stars, int bestScore)
  {
    prefs.edit().putString("level" + level, lastStars + "," + stars + "," + bestScore).apply();
  }
}
