package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Live key, value and entry views over an index-addressed map. Subclasses expose the storage;
 * the views are created on first use and reused, and every change writes through to the map.
 */
abstract class MapCollectionView {
    private Set keySet;
    private Collection values;
    private Set entrySet;

    protected abstract int getSize();

    /** Index of the key, or a negative number if absent. */
    protected abstract int indexOfKey(Object o);

    /** Offset 0 reads the key of entry index, offset 1 its value. */
    protected abstract Object getEntry(int index, int offset);

    /** Replaces the value of entry index and returns the old one. */
    protected abstract Object setValue(int index, Object o);

    protected abstract void removeAt(int index);

    protected abstract void put(Object key, Object value);

    /** Index of the first entry holding the value, or a negative number if absent. */
    protected abstract int indexOfValue(Object o);

    protected abstract Map getMap();

    protected abstract void clear();

    public Set getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public Collection getValues() {
        if (values == null) {
            values = new Values();
        }
        return values;
    }

    public Set getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    // Removes the entry at index, if one was found there.
    private boolean removeFound(int index) {
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    /**
     * Walks entries by index. remove() deletes the entry just returned and steps back one,
     * so the entry that slid into its place comes next.
     */
    private class IndexIterator implements Iterator {
        final int offset;
        int index = -1;
        boolean canRemove;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return index + 1 < getSize();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            canRemove = true;
            return offset < 0 ? new IndexEntry(index) : getEntry(index, offset);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            removeAt(index--);
            canRemove = false;
        }
    }

    /** An entry bound to its index; valid until the map's entries shift. */
    private class IndexEntry implements Map.Entry {
        final int index;

        IndexEntry(int index) {
            this.index = index;
        }

        @Override
        public Object getKey() {
            return getEntry(index, 0);
        }

        @Override
        public Object getValue() {
            return getEntry(index, 1);
        }

        @Override
        public Object setValue(Object value) {
            return MapCollectionView.this.setValue(index, value);
        }

        // Map.Entry contract, so entry sets compare and hash like any other map's.
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry e = (Map.Entry) o;
            return ArrayUtils.equal(getKey(), e.getKey()) && ArrayUtils.equal(getValue(), e.getValue());
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
    }

    private class KeySet extends AbstractSet {
        @Override
        public Iterator iterator() {
            return new IndexIterator(0);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object o) {
            return indexOfKey(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            return removeFound(indexOfKey(o));
        }

        @Override
        public void clear() {
            MapCollectionView.this.clear();
        }
    }

    private class Values extends AbstractCollection {
        @Override
        public Iterator iterator() {
            return new IndexIterator(1);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object o) {
            return indexOfValue(o) >= 0;
        }

        /** Removes one entry holding the value, as Collection.remove asks. */
        @Override
        public boolean remove(Object o) {
            return removeFound(indexOfValue(o));
        }

        @Override
        public void clear() {
            MapCollectionView.this.clear();
        }
    }

    private class EntrySet extends AbstractSet {
        @Override
        public Iterator iterator() {
            // Offset -1 makes the iterator hand out entries instead of keys or values.
            return new IndexIterator(-1);
        }

        @Override
        public int size() {
            return getSize();
        }

        /** Adding an entry puts it into the map; returns whether the map changed. */
        @Override
        public boolean add(Object o) {
            Map.Entry e = (Map.Entry) o;
            if (contains(e)) {
                return false;
            }
            put(e.getKey(), e.getValue());
            return true;
        }

        @Override
        public boolean contains(Object o) {
            return indexOfEntry(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            return removeFound(indexOfEntry(o));
        }

        @Override
        public void clear() {
            MapCollectionView.this.clear();
        }

        /** Index of the entry with an equal key and value, or -1. */
        private int indexOfEntry(Object o) {
            if (!(o instanceof Map.Entry)) {
                return -1;
            }
            Map.Entry e = (Map.Entry) o;
            int index = indexOfKey(e.getKey());
            return index >= 0 && ArrayUtils.equal(getEntry(index, 1), e.getValue()) ? index : -1;
        }
    }
}
