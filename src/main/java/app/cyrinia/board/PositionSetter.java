/*
 * Single-method callback that passes an x and y position to its implementer.
 */
package app.cyrinia.board;

public interface PositionSetter {
   public void onPop(float x, float y);
}
