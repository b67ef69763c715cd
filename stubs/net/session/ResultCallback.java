package net.session;

import java.util.ArrayList;

/**
 * Stand-in for the leaderboard client's reply callback.
 */
public abstract class ResultCallback
{
  public abstract void onError();
  
  public abstract void onResult(ArrayList result);
}
