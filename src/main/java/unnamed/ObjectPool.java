package unnamed;

/**
 * A fixed number of slots. add stores an item in a free slot and returns that slot, which remove
 * frees again. A cursor walks the live items in slot order: rewind it, then call next once per
 * item.
 */
public class ObjectPool {
    public int capacity;
    private Object[] slots;
    private int count;
    private int cursor;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
        slots = new Object[capacity];
    }

    /**
     * Throws when every slot is taken.
     */
    public int add(Object item) {
        for (int i = 0; i < capacity; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                count++;
                return i;
            }
        }
        throw new IllegalStateException("pool full");
    }

    /**
     * Takes the item out of the pool. A behaviour's pool holds the free instances, so copy hands
     * one out this way and recycle adds it back.
     */
    public Object remove(int index) {
        Object item = slots[index];
        if (item != null) {
            slots[index] = null;
            count--;
        }
        return item;
    }

    public Object get(int index) {
        return slots[index];
    }

    /**
     * Any live item, or null when the pool is empty.
     */
    public Object obtain() {
        for (int i = 0; i < capacity; i++) {
            if (slots[i] != null) {
                return slots[i];
            }
        }
        return null;
    }

    public int size() {
        return count;
    }

    public void rewind() {
        cursor = 0;
    }

    /**
     * The next live item after the cursor, or null past the last one.
     */
    public Object next() {
        while (cursor < capacity) {
            Object item = slots[cursor++];
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Adds extra free slots; items keep their slots.
     */
    public void grow(int extra) {
        Object[] larger = new Object[capacity + extra];
        System.arraycopy(slots, 0, larger, 0, capacity);
        slots = larger;
        capacity += extra;
    }
}
