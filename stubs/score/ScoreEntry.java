package score;

/**
 * Stand-in for the leaderboard client's entry (see net.session.ServerSession): one board id with
 * the server's rank (-1 when it holds no score) and score.
 */
public class ScoreEntry
{
  private final int id;
  private int rank = -1;
  private int score = 0;
  
  public ScoreEntry(int id)
  {
    this.id = id;
  }
  
  public int getId()
  {
    return id;
  }
  
  public int getRank()
  {
    return rank;
  }
  
  public void setRank(int rank)
  {
    this.rank = rank;
  }
  
  public int getScore()
  {
    return score;
  }
  
  public void setScore(int score)
  {
    this.score = score;
  }
}
