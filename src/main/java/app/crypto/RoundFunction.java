package app.crypto;

/**
 * One fixed boolean circuit over the words of a {@link CipherState}.
 */
interface RoundFunction {

	/** Runs the circuit once over the state; the buffers are not touched. */
	void process(byte[] input, byte[] output);
}
