/*
 * An ObjectList subtype whose only member passes capacity to ObjectList's constructor.
 */
package unnamed;

public class FixedList extends ObjectList {
    public FixedList(int capacity) {
        super(capacity);
    }
}
