package app.cyrinia.board;

public interface PositionSetter {
   /**
    * Single callback that takes an x and a y coordinate.
    */
   public void setPosition(float x, float y);
}
