package offerwall;

/**
 * Stand-in for the free-coins offer wall, an outside rewarded-offer service: it has no offers to
 * show, so nothing is ever earned, and it reports that (0 coins) to the listener at once.
 */
public class OfferWall
{
  public interface EarnedListener
  {
    void onEarned(int coins);
  }
  
  public static void requestEarned(EarnedListener listener)
  {
    listener.onEarned(0);
  }
}
