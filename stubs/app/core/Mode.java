package app.core;

/**
 * Stand-in for the cross-promotion service's client: how promotions are picked. The service's
 * promoted games are a short fixed list of placeholders, handed out in turn, the same objects
 * each round.
 */
public enum Mode
{
  NORMAL;
  
  private static final PosterInfo[] GAMES = {
    new PosterInfo(1, "promo_1", "https://example.com/games/promo_1.html"),
    new PosterInfo(2, "promo_2", "https://example.com/games/promo_2.html"),
    new PosterInfo(3, "promo_3", "https://example.com/games/promo_3.html")
  };
  private int next;
  
  public PosterInfo nextPoster()
  {
    PosterInfo poster = GAMES[next];
    next = (next + 1) % GAMES.length;
    return poster;
  }
}
