/*
 * An ObjectPool with the given fixed capacity and no behaviour of its own.
 */
package unnamed;

public class IndexPool extends ObjectPool {
    public IndexPool(int capacity) {
        super(capacity);
    }
}
