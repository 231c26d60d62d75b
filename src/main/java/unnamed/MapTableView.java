/*
 * Adapts an ArrayMap to the MapCollectionView hooks, with each hook forwarding to the owner map.
 * Keys and values sit two per entry in owner.pairs, which getEntry reads directly.
 */
package unnamed;

import java.util.Map;

class MapTableView extends MapCollectionView {
    final ArrayMap owner;

    MapTableView(final ArrayMap map) {
        super();
        owner = map;
    }

    @Override
    protected int getSize() {
        return owner.count;
    }

    @Override
    protected int indexOfKey(final Object o) {
        return owner.indexOfKey(o);
    }

    @Override
    protected Object getEntry(final int index, final int offset) {
        // Entry index i occupies pairs[2i] and pairs[2i+1], and offset 0 or 1 picks the slot;
        // index 3 with offset 1 reads pairs[7].
        return owner.pairs[(index << 1) + offset];
    }

    @Override
    protected Object setValue(final int index, final Object o) {
        return owner.setValueAt(index, o);
    }

    @Override
    protected void removeAt(final int index) {
        owner.removeAt(index);
    }

    @Override
    protected void put(final Object key, final Object value) {
        owner.put(key, value);
    }

    @Override
    protected int indexOfValue(final Object o) {
        return owner.indexOfValue(o);
    }

    @Override
    protected Map getMap() {
        return owner;
    }

    @Override
    protected void clear() {
        owner.clear();
    }
}
