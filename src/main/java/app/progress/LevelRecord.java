package app.progress;

/**
 * One level's stored result: lastStars is the last star count (-1 when the level was skipped),
 * stars the best star count and time the best score.
 */
public class LevelRecord
{
  public final int lastStars;
  public final int stars;
  public final int time;
  
  public LevelRecord(int lastStars, int stars, int time)
  {
    this.lastStars = lastStars;
    this.stars = stars;
    this.time = time;
  }
}
