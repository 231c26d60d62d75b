package unnamed;

/**
 * One step over a block; the kernels keep their words in a shared CipherState.
 */
public interface BlockTransform {
    void process(byte[] input, byte[] output);
}
