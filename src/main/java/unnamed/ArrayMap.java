package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A Map kept in two arrays: key hash codes sorted ascending, and keys and values interleaved
 * in pairs (entry i's key at pairs[2 * i], its value at pairs[2 * i + 1]). Null keys hash to 0.
 */
public class ArrayMap implements Map {
    int[] hashes;
    public Object[] pairs;
    public int count;
    private MapTableView views;

    public ArrayMap() {
        hashes = ArrayUtils.emptyInts;
        pairs = ArrayUtils.emptyObjects;
    }

    private void allocate(int capacity) {
        hashes = new int[capacity];
        pairs = new Object[capacity << 1];
    }

    /**
     * Index of the key, or the bitwise complement of where it would be inserted. Keys with the
     * same hash sit next to each other, so a miss searches that run both ways from the hit.
     */
    public int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int index = ArrayUtils.binarySearch(hashes, count, hash);
        if (index < 0 || ArrayUtils.equal(key, pairs[index << 1])) {
            return index;
        }

        int end = index + 1;
        for (; end < count && hashes[end] == hash; end++) {
            if (ArrayUtils.equal(key, pairs[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (ArrayUtils.equal(key, pairs[i << 1])) {
                return i;
            }
        }
        // Not found: insert at the end of the run of equal hashes.
        return ~end;
    }

    /** Index of the first entry holding the value, or -1. Linear scan. */
    public int indexOfValue(Object value) {
        for (int i = 0; i < count; i++) {
            if (ArrayUtils.equal(value, pairs[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    public Object setValueAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = pairs[slot];
        pairs[slot] = value;
        return old;
    }

    /** Removes entry index, shifting later entries down; returns its value. */
    public Object removeAt(int index) {
        Object old = pairs[(index << 1) + 1];
        int moved = count - index - 1;
        if (moved > 0) {
            System.arraycopy(hashes, index + 1, hashes, index, moved);
            System.arraycopy(pairs, (index + 1) << 1, pairs, index << 1, moved << 1);
        }
        count--;
        pairs[count << 1] = null;
        pairs[(count << 1) + 1] = null;
        return old;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }

        index = ~index;
        if (count >= hashes.length) {
            int[] oldHashes = hashes;
            Object[] oldPairs = pairs;
            allocate(ArrayUtils.idealIntArraySize(count + 1));
            System.arraycopy(oldHashes, 0, hashes, 0, count);
            System.arraycopy(oldPairs, 0, pairs, 0, count << 1);
        }
        if (index < count) {
            System.arraycopy(hashes, index, hashes, index + 1, count - index);
            System.arraycopy(pairs, index << 1, pairs, (index + 1) << 1, (count - index) << 1);
        }

        hashes[index] = key == null ? 0 : key.hashCode();
        pairs[index << 1] = key;
        pairs[(index << 1) + 1] = value;
        count++;
        return null;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? pairs[(index << 1) + 1] : null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void putAll(Map map) {
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            put(e.getKey(), e.getValue());
        }
    }

    /** Drops all entries but keeps the arrays for reuse. */
    @Override
    public void clear() {
        Arrays.fill(pairs, 0, count << 1, null);
        count = 0;
    }

    private MapTableView views() {
        if (views == null) {
            views = new MapTableView(this);
        }
        return views;
    }

    @Override
    public Set keySet() {
        return views().getKeySet();
    }

    @Override
    public Collection values() {
        return views().getValues();
    }

    @Override
    public Set entrySet() {
        return views().getEntrySet();
    }
}
