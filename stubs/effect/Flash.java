// Stand-in for the game engine: a particle flash at a point; it changes nothing in this stand-in.
package effect;

import particle.Entity.Modifier;

public class Flash implements Modifier {
	public Flash(float x, float y, float life) {}
}
