package app.ads;

public abstract class SizeListener
{
  /**
   * The default does nothing, so subclasses need only implement onSizeChanged.
   */
  public void onReady() {}
  
  public abstract void onSizeChanged(int width, int height);
}
