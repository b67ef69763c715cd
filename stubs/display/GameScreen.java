// Stand-in for the game engine: a saved camera state.
package display;

public class GameScreen {
	public final float width, height;

	public GameScreen(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
