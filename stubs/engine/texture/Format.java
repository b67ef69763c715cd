// Stand-in for the game engine: pixel format of a GL texture.
package engine.texture;

public enum Format { DEFAULT }
