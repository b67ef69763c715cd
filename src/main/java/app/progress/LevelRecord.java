package app.progress;

/**
 * One level's stored result: lastStars is the last star count (-1 when the level was skipped),
 * stars the best star count and bestScore the best score.
 */
public class LevelRecord
{
  public final int lastStars;
  public final int stars;
  public final int bestScore;
  
  public LevelRecord(int lastStars, int stars, int bestScore)
  {
    this.lastStars = lastStars;
    this.stars = stars;
    this.bestScore = bestScore;
  }
}
