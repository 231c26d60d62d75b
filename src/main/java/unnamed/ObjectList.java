package unnamed;

/**
 * A list with a fixed capacity. add throws once the list is full, and remove only empties a slot,
 * so it is meant for the last entry.
 */
public class ObjectList {
    protected Object[] items;
    protected int count;

    public ObjectList(int capacity) {
        items = new Object[capacity];
    }

    public void add(Object item) {
        if (count == items.length) {
            throw new IllegalStateException("list full");
        }
        items[count++] = item;
    }

    public Object get(int index) {
        return items[index];
    }

    public void set(Object item, int index) {
        items[index] = item;
    }

    public void remove(int index) {
        items[index] = null;
        count--;
    }

    public int size() {
        return count;
    }

    public void clear() {
        for (int i = 0; i < count; i++) {
            items[i] = null;
        }
        count = 0;
    }

    public boolean contains(Object item) {
        for (int i = 0; i < count; i++) {
            if (items[i] == item) {
                return true;
            }
        }
        return false;
    }
}
