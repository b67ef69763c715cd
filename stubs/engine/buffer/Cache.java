// Stand-in for the game engine: a counting registry of GPU buffers.
package engine.buffer;

import java.util.HashSet;
import java.util.Set;

public class Cache {
	private static final Cache INSTANCE = new Cache();
	private final Set<Object> buffers = new HashSet<>();

	public static Cache get() { return INSTANCE; }

	public static Cache getInstance() { return INSTANCE; }

	public void add(Object buffer) { buffers.add(buffer); }

	public void remove(Object buffer) { buffers.remove(buffer); }

	public void release(Object buffer) { remove(buffer); }

	public int getBufferCount() { return buffers.size(); }
}
