package net.session;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import score.ScoreEntry;

/**
 * Stand-in for the leaderboard server and its client session: an in-memory board kept for the
 * life of the process, holding per id each player's submitted score. The rank is 1 + the number
 * of higher scores, -1 where the player has none. Replies come at once on the calling thread.
 */
public class ServerSession
{
  private static final Map<Integer, Map<String, Integer>> board = new HashMap<Integer, Map<String, Integer>>();
  private String player;
  
  /**
   * Succeeds when Android reports a connected network.
   */
  public boolean login(Context context)
  {
    NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    player = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return info != null && info.isConnected();
  }
  
  public void requestScores(ArrayList<ScoreEntry> entries, ResultCallback callback)
  {
    callback.onResult(answer(entries, false));
  }
  
  public void submitScores(ArrayList<ScoreEntry> entries, ResultCallback callback)
  {
    callback.onResult(answer(entries, true));
  }
  
  private ArrayList answer(ArrayList<ScoreEntry> entries, boolean submit)
  {
    synchronized (board)
    {
      for (ScoreEntry entry : entries)
      {
        Map<String, Integer> scores = board.computeIfAbsent(entry.getId(), id -> new HashMap<String, Integer>());
        if (submit) {
          scores.put(player, entry.getScore());
        }
        Integer mine = scores.get(player);
        int rank = -1;
        if (mine != null)
        {
          rank = 1;
          for (int score : scores.values()) {
            if (score > mine) {
              rank++;
            }
          }
          entry.setScore(mine);
        }
        entry.setRank(rank);
      }
    }
    return entries;
  }
}
