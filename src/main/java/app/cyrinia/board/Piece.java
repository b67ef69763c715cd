/*
 * Models one cell of an offset six-neighbour grid: the constructor places it from row and column,
 * neighbour links join adjacent cells, and integer flag bits mark it during searches. resolve
 * drives the main flow: findGroup floods a group of one base type through collectConnected and
 * animateDrop fades each member with a rising score. findChains then uses collectReachable to find
 * nearby regions that no longer reach the board's first row, animateShrink schedules them, and
 * showCombo reports large totals. activate and collapse start the same chain search from other
 * entry points, and explode ripples pieces outward and back. Flags and the visited mark persist
 * across calls; only clearFlag and clearFlags lower flags.
 */
package app.cyrinia.board;

import javax.microedition.khronos.opengles.GL10;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.TextureConfig;
import action.TintTo;
import action.DelayAction;
import actions.CurveAction;
import action.Sequence;
import sprite.BackgroundLayer;
import texture.Texture;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

/**
 * A single bubble.
 * 
 */
public abstract class Piece extends BackgroundLayer {

   protected static final Random RANDOM = new Random();
   protected GameBoard board;

   // The x position the piece was placed at.
   protected float posX = 0.0f;
   // The y position the piece was placed at.
   protected float posY = 0.0f;
   protected int row;
   protected int col;
   // Flag bits: 32 marks a collected piece, 64 a propagated one, the low
   // four bits hold the strength of a ripple.
   private int flags = 0;
   /**
    * Direction index from the last getNeighbors or getAllNeighbors call that listed this piece;
    * each such call overwrites it, and explode reads it to choose a push direction.
    */
   private int slot = 0;
   // The type of the piece.
   protected int type;
   /**
    * Set by animateDrop and animateShrink and never cleared here; chain searches skip visited
    * pieces, and collapse won't animate one twice.
    */
   private boolean visited = false;
   /**
    * Slots 0 to 5 are filled by setLeft, setTop, setBottom, setRight, setFront and setBack; unlink
    * treats 0 and 5, 1 and 4, 2 and 3 as mirror pairs.
    */
   protected Piece[] neighbors = new Piece[6];

   public Piece(int row, int col, float size, int type, Texture pTexture,
         GameBoard board) {
      // Odd rows shift right by half a size. With size 40, scale 1, row 1 and col 2, x = 20 +
      // 80 = 100 and y = 1 * 34 = 34.
      super(size / 2.0F * (row % 2) + col * size, row
            * (-6 * GameApp.scale + size), size, size, pTexture,
            TextureConfig.INSTANCE.getSource(pTexture.getWidth(),
                  pTexture.getHeight()));
      this.row = row;
      this.col = col;
      this.board = board;
      this.type = type;
      // syncedX and syncedY come from the superclass constructor; keeping them lets getX and getY
      // return the placement spot even while an action moves the piece.
      this.posX = syncedX;
      this.posY = syncedY;
      setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      // Scaling about the top-left corner keeps the placed corner fixed when GameApp.scale is
      // applied.
      setScaleCenter(0, 0);
      setScale(GameApp.scale);
   }

   private List<Piece> findGroup() {
      List<Piece> list = new ArrayList<Piece>();
      // Type 5 acts as a wildcard centre: it tries each base type 0 to 5 among its neighbours and
      // keeps every run large enough, so one wildcard can clear several runs at once.
      if (type == 5) {
         list.add(this);
         addFlag(32);
         List<Piece> neighbors = getAllNeighbors();
         List<Piece> collected = new ArrayList<Piece>();
         for (int t = 0; t <= 5; t++) {
            collected.clear();
            for (int m = 0; m < neighbors.size(); m++) {
               Piece piece = (Piece) neighbors.get(m);
               if (!piece.hasFlag(32)
                     && piece.getBaseType() == t) {
                  piece.collectConnected(collected, t);
               }
            }
            // A run of one base type needs two or more pieces, making three with the wildcard
            // itself; runs of other wildcards (t = 5) are kept at any size.
            if (collected.size() < 2 && t != 5) {
               // size too small, remove from collected flag
               for (int i = 0; i < collected.size(); i++) {
                  Piece piece = (Piece) collected.get(i);
                  piece.clearFlag(32);
               }
            } else {
               list.addAll(collected);
            }
         }
      } else {
         // Other types flood from themselves, passing their own type value as the key that
         // collectConnected compares against neighbours' base types.
         collectConnected(list, type);
      }

      // With fewer than three pieces nothing animates and null is returned; flag 32 stays set on
      // every piece the search reached.
      if (list.size() >= 3) {
         int j = 0;
         for (int k = 0; k < list.size(); k++) {
            Piece piece = (Piece) list.get(k);
            // j counts scoring pieces so far, so the first three get multiplier 1 and later ones
            // 2, 3 and so on; five 100-point pieces give 100, 100, 100, 200, 300. Zero-point
            // pieces don't advance j.
            int multiplier = j > 2 ? j - 1 : 1;
            int points = multiplier * piece.getScore();
            if (points > 0) {
               j++;
            }
            piece.animateDrop(k, points, true);
         }
         return list;
      }
      return null;
   }

   /**
    * Types 0 to 5 and 11 to 20 can match, the same set getScore rates at 100, so types 6 to 10 and
    * 21 upward neither match nor score.
    */
   private boolean isMatchable() {
      switch (type) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
         return true;
      default:
         return false;
      }
   }

   private void animateDrop(int order, int points, boolean sound) {
      // A type 21 piece hands itself to the board's triggerGameOver, then fades like any other
      // piece.
      if (type == 21) {
         this.board.triggerGameOver(this);
      }

      // Marking visited up front takes the piece out of later chain and collapse searches while it
      // is still fading on screen.
      visited = true;
      setState(points);
      // The fade waits order * 0.1 s, so the fourth piece (order 3) starts after 0.3 s; the
      // optional sound uses the same delay.
      addAction(new Sequence(
            new GameOverListener(this),
            new DelayAction(order * 0.1F),
            new TintTo(0.2F, getAlpha(), 0)));
      if (sound)
         addAction(new DelayAction(0.1f * order, new SoundListener(
               this)));
   }

   /**
    * Depth-first fill where flag 32 stops revisits. It joins neighbors of the same base type or of
    * type 5, skipping rows before the board's first row.
    */
   private void collectConnected(List<Piece> list, int j) {
      list.add(this);
      addFlag(32);
      List<Piece> neighbors = getAllNeighbors();
      for (int i = 0; i < neighbors.size(); i++) {
         Piece piece = (Piece) neighbors.get(i);
         // Neighbours in rows before getFirstRow never join a group.
         if (piece.getRow() < board.getFirstRow())
            continue;
         if (piece.hasFlag(32)) {
            continue;
         }
         // A type 5 neighbour joins whatever j is, and recursion continues from it with the same
         // j, so wildcards bridge runs of one base type.
         if (piece.isMatchable()
               && (piece.getBaseType() == j || piece.getType() == 5)) {
            piece.collectConnected(list, j);
         }
      }
   }

   private void showCombo(List<Piece> collected, boolean bonus) {
      // Only six or more pieces produce a banner.
      if (collected.size() > 5) {
         // Bounds start inverted, with min at the last row and max at the first, so the first
         // piece examined sets them.
         int minrow = this.board.getLastRow();
         int maxrow = this.board.getFirstRow();
         int mincolumn = 8;
         int maxcolumn = 0;
         for (int i = 0; i < collected.size(); i++) {
            Piece piece = collected.get(i);
            if (piece.getRow() < minrow)
               minrow = piece.getRow();
            if (piece.getRow() > maxrow)
               maxrow = piece.getRow();
            if (piece.getColumn() < mincolumn)
               mincolumn = piece.getColumn();
            if (piece.getColumn() > maxcolumn)
               maxcolumn = piece.getColumn();
         }
         // The row is weighted 3:1 toward the largest row, so max 10 and min 6 give (30 + 6)
         // / 4 = 9. The column midpoint uses integer division.
         int row = (3 * maxrow + minrow) / 4;
         // Mirrors the constructor's layout with scaled sizes, with odd rows shifted half a width;
         // columns 2 and 5 give midpoint column 3.
         float x = getScaledWidth() / 2 * (row % 2) + getScaledWidth()
               * ((maxcolumn + mincolumn) / 2);
         float y = (-6 * GameApp.scale + getScaledHeight()) * row;
         if (bonus) {
            this.board.showBonusBanner(x, y, collected.size());
         } else {
            this.board.showPopBanner(x, y, collected.size());
         }
      }
   }

   /**
    * Returns true only when the whole region containing piece lies below the first row, so nothing
    * ties it to the top; any piece on or before that row makes it false. Flag 64 limits each piece
    * to one visit, and flag-32 pieces are neither added nor crossed. The loop keeps recursing
    * after a false result so the entire region gets flag 64 and is never searched again.
    */
   private boolean collectReachable(Piece piece, List<Piece> list) {
      boolean flag = false;
      piece.addFlag(64);
      if (!piece.hasFlag(32))
         list.add(piece);
      if (piece.getRow() > board.getFirstRow()) {
         List<Piece> neighbors = piece.getAllNeighbors();
         flag = true;
         for (int k = 0; k < neighbors.size(); k++) {
            Piece piece2 = (Piece) neighbors.get(k);
            if (!piece2.isVisited() && !piece2.hasFlag(64) && !piece2.hasFlag(32)
                  && !collectReachable(piece2, list)) {
               flag = false;
            }
         }
      }
      return flag;
   }

   /**
    * Runs a reachability search from every neighbour of the given pieces and adds each region that
    * comes back true; because flag 64 persists, a region touched by two of the pieces is counted
    * once.
    */
   private List<Piece> findChains(List<Piece> pieces, boolean playEffect) {
      List<Piece> reachable = new ArrayList<Piece>();
      List<Piece> chainpieces = new ArrayList<Piece>();
      for (int k = 0; k < pieces.size(); k++) {
         List<Piece> neighbors = ((Piece) pieces.get(k))
               .getAllNeighbors();
         for (int j = 0; j < neighbors.size(); j++) {
            Piece piece = (Piece) neighbors.get(j);
            reachable.clear();
            if (!piece.isVisited() && !piece.hasFlag(64) && !piece.hasFlag(32)
                  && collectReachable(piece, reachable)) {
               chainpieces.addAll(reachable);
            }
         }
      }
      int j = 0;
      // Uses the same escalating multiplier as findGroup, restarted at 1 for this chain.
      for (int k = 0; k < chainpieces.size(); k++) {
         Piece piece = (Piece) chainpieces.get(k);
         int multiplier = j > 2 ? j - 1 : 1;
         int points = multiplier * piece.getScore();
         if (points > 0) {
            j++;
         }
         piece.animateShrink(k, points, playEffect);
      }
      // null, not an empty list, tells callers that no region came loose.
      return chainpieces.size() > 0 ? chainpieces : null;
   }

   /**
    * Marks the piece and schedules its removal after a delay.
    */
   private void animateShrink(int order, int points, boolean playEffect) {
      // Staggered by 0.1 s per place, so the fifth piece (order 4) is handled after 0.4 s.
      visited = true;
      setState(points);
      addAction(new DelayAction(0.1f * order, new ExplodeListener(this,
            playEffect)));
   }

   public int getRow() {
      return row;
   }

   /**
    * Skips neighbours having any bit of flag and stamps each listed neighbour's slot with its
    * index in this piece's array.
    */
   public List<Piece> getNeighbors(int flag) {
      List<Piece> list = new ArrayList<Piece>();
      for (int i = 0; i < 6; i++) {
         if (neighbors[i] != null && !neighbors[i].hasFlag(flag)) {
            Piece piece = neighbors[i];
            piece.setSlot(i);
            list.add(piece);
         }
      }
      return list;
   }

   /**
    * Pushes the surrounding pieces outwards (inwards when reversed) and back,
    * spreading ring by ring with a strength that drops by one per ring.
    * 
    * @param bitset
    *           the starting strength, kept in the low four flag bits
    */
   public void explode(int bitset, boolean reverse) {
      // Flagging this piece with the strength keeps it out of its own ripple, since
      // getNeighbors(15) skips any piece with low bits set. These flags remain afterwards, so
      // pieces keep them until clearFlag(15) or clearFlags runs and stay outside any later ripple
      // until then.
      addFlag(bitset);
      Queue<Piece> queue = new LinkedList<Piece>();
      List<Piece> neighbors = getNeighbors(15);
      for (int i = 0; i < neighbors.size(); i++) {
         Piece piece = (Piece) neighbors.get(i);
         piece.addFlag(bitset);
         queue.offer(piece);
      }
      while (!queue.isEmpty()) {
         Piece piece = (Piece) queue.poll();
         int n = piece.flagValue(15);
         float dx = -1;
         float dy = 0;
         // The slot comes from the most recent neighbour listing that included this piece, so the
         // direction is relative to whichever piece listed it last.
         switch (piece.getSlot()) {
         case 0:
            dx = -1;
            dy = -1;
            break;
         case 1:
            dx = 1;
            dy = -1;
            break;
         case 2:
            dx = -1;
            dy = 0;
            break;
         case 3:
            dx = 1;
            dy = 0;
            break;
         case 4:
            dx = -1;
            dy = 1;
            break;
         case 5:
            dx = 1;
            dy = 1;
            break;
         }
         // Normalising makes diagonal pushes as long as straight ones, turning (1,1) into about
         // (0.707, 0.707); reverse negates both to pull inward.
         float d = (float) Math.sqrt(dx * dx + dy * dy);
         float ox = dx
               / ((reverse ? -1 : 1) * d);
         float oy = dy
               / ((reverse ? -1 : 1) * d);
         // The offset grows with strength, so n = 3 moves 0.15 of getScaledWidth().
         float r = getScaledWidth() * 0.05F * n;
         float x = piece.getX() + ox * r;
         float y = piece.getY() + oy * r;
         // Goes out over 0.2 s and back over 0.2 s, using getX and getY, the placement spot, as
         // home.
         piece.addAction(new Sequence(
               new CurveAction(0.2f, piece.getX(), x,
                     piece.getY(), y),
               new CurveAction(0.2f, x, piece.getX(),
                     y, piece.getY())));
         // Only neighbours with no low bits join, so OR-ing in n - 1 sets their strength exactly;
         // a start of 3 gives rings of 3, 2 and 1, and each piece moves at most once per ripple.
         if (n > 1) {
            List<Piece> neighbor = piece
                  .getNeighbors(15);
            for (int j = 0; j < neighbor.size(); j++) {
               Piece neighborpiece = (Piece) neighbor
                     .get(j);
               neighborpiece.addFlag(n - 1);
               queue.offer(neighborpiece);
            }
         }
      }
   }

   /**
    * Drops the given pieces silently with the escalating score, then removes any regions left
    * detached around them, without effects, and shows a pop banner for six or more.
    */
   public void collapse(List<Piece> collected) {
      int j = 0;
      for (int k = 0; k < collected.size(); k++) {
         Piece piece = (Piece) collected.get(k);
         // skip pieces that are both collected and propagated, or already falling
         if (piece.hasFlag(32) && piece.hasFlag(64) || piece.isVisited())
            continue;
         int multiplier = j > 2 ? j - 1 : 1;
         int points = multiplier * piece.getScore();
         if (points > 0) {
            j++;
         }
         piece.animateDrop(k, points, false);
      }

      List<Piece> chain = findChains(collected, false);
      if (chain != null) {
         showCombo(chain, false);
      }
   }

   public void setLeft(Piece piece) {
      neighbors[0] = piece;
   }

   public void bounce(BouncingBall ball) {
   }

   /**
    * Removes just this piece: it fades at once for getScore() points, then nearby regions that
    * lose their tie to the first row shrink away; animate switches both the sound and the shrink
    * effect.
    */
   public void activate(boolean animate) {
      List<Piece> list = new ArrayList<Piece>();
      // Flag 32 must be set before findChains so the searches treat this piece as gone and don't
      // cross it.
      addFlag(32);
      list.add(this);
      animateDrop(0, getScore(), animate);
      List<Piece> chain = findChains(list, animate);
      if (chain != null) {
         showCombo(chain, false);
      }
   }

   public int getColumn() {
      return col;
   }

   public void addFlag(int v) {
      flags |= v;
   }

   public void setTop(Piece piece) {
      neighbors[1] = piece;
   }

   /**
    * Returns true when a match of three or more was made; bonus picks the bonus effect over
    * the combo.
    */
   public boolean resolve(boolean bonus) {
      List<Piece> connected = findGroup();
      List<Piece> collected = new ArrayList<Piece>();
      List<Piece> chain = null;
      if (connected != null) {
         collected.addAll(connected);
         chain = findChains(connected, true);
      }
      if (chain != null) {
         collected.addAll(chain);
      }
      // The banner counts matched and detached pieces together, so 4 matched plus 2 detached (6)
      // shows one.
      this.showCombo(collected, bonus);
      return connected != null;
   }

   public void clearFlag(int b) {
      flags &= ~b;
   }

   public void setBottom(Piece piece) {
      neighbors[2] = piece;
   }

   public void setRight(Piece piece) {
      neighbors[3] = piece;
   }

   /**
    * True when any bit of the mask is set, so hasFlag(15) means any ripple strength.
    */
   public boolean hasFlag(int flag) {
      return (flags & flag) > 0;
   }

   /**
    * Returns the masked bits themselves; flagValue(15) is the ripple strength, 0 to 15.
    */
   public int flagValue(int v) {
      return flags & v;
   }

   public void setFront(Piece piece) {
      neighbors[4] = piece;
   }

   public int setSlot(int slot) {
      this.slot = slot;
      return slot;
   }

   public void setBack(Piece piece) {
      neighbors[5] = piece;
   }

   public int getType() {
      return type;
   }

   /**
    * Uses the current syncedX and syncedY, unlike getX and getY, which return the placement spot.
    */
   public float getCenterX() {
      return syncedX + getScaledWidth() / 2;
   }

   public float getCenterY() {
      return syncedY + getScaledHeight() / 2;
   }

   public float getX() {
      return posX;
   }

   public float getY() {
      return posY;
   }

   public Piece getLeft() {
      return neighbors[0];
   }

   public Piece getTop() {
      return neighbors[1];
   }

   public Piece getBottom() {
      return neighbors[2];
   }

   public Piece getRight() {
      return neighbors[3];
   }

   public Piece getFront() {
      return neighbors[4];
   }

   public Piece getBack() {
      return neighbors[5];
   }

   public List<Piece> getAllNeighbors() {
      List<Piece> list = new ArrayList<Piece>();
      for (int i = 0; i < 6; i++) {
         if (neighbors[i] != null) {
            Piece piece = neighbors[i];
            piece.setSlot(i);
            list.add(piece);
         }
      }
      return list;
   }

   public void clearFlags() {
      flags = 0;
   }

   public int getSlot() {
      return slot;
   }

   public boolean isVisited() {
      return this.visited;
   }

   public final void drop() {
      this.animateDrop(0, 0, true);
   }

   /**
    * Types 11 to 15 and 16 to 20 fold onto 0 to 4, so 13 and 18 both give 2; any other type,
    * including the wildcard 5, is returned unchanged.
    */
   public int getBaseType() {
      if (type >= 0 && type <= 4) {
         return type;
      } else if (type >= 11 && type <= 15) {
         return (type - 11 + 0);
      } else if (type >= 16 && type <= 20) {
         return (type - 16 + 0);
      }
      return type;
   }

   public int getScore() {
      switch (type) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
         return 100;
      default:
         return 0;
      }
   }

   /**
    * Clears only the neighbours' links back to this piece, each through its mirror slot and only
    * when it still points here; this piece's own array keeps its references.
    */
   public void unlink() {
      if (neighbors[0] != null
            && neighbors[0].getBack() == this) {
         neighbors[0].setBack(null);
      }
      if (neighbors[1] != null
            && neighbors[1].getFront() == this) {
         neighbors[1].setFront(null);
      }
      if (neighbors[2] != null
            && neighbors[2].getRight() == this) {
         neighbors[2].setRight(null);
      }
      if (neighbors[3] != null
            && neighbors[3].getBottom() == this) {
         neighbors[3].setBottom(null);
      }
      if (neighbors[4] != null
            && neighbors[4].getTop() == this) {
         neighbors[4].setTop(null);
      }
      if (neighbors[5] != null
            && neighbors[5].getLeft() == this) {
         neighbors[5].setLeft(null);
      }
   }

   public void onRemoved() {
   }
}
