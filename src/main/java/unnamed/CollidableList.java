/*
 * An ObjectList that only passes its capacity through to the parent constructor.
 */
package unnamed;

public class CollidableList extends ObjectList {
    public CollidableList(int capacity) {
        super(capacity);
    }
}
