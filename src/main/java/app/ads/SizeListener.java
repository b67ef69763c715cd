package app.ads;

public abstract class SizeListener
{
  /**
   * The default does nothing, so subclasses need only implement onRank.
   */
  public void onReady() {}
  
  public abstract void onRank(int oldRank, int rank);
}
