/*
 * A CollidableList built with a given capacity that adds nothing else.
 */
package unnamed;

public class SlotList extends CollidableList {
    public SlotList(int capacity) {
        super(capacity);
    }
}
