/*
 * Checks ArrayMap against the Map contract. put returns the previous value or null, and a null key
 * works like any other. Keys with the same hash code stay separately reachable through growth and
 * removal. The entry, key and value views write through to the map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

public class ArrayMapTest {

    // "Aa" and "BB" share a hashCode, so they land in the same hash run.
    @Test
    public void putGetReplaceRemove() {
        ArrayMap map = new ArrayMap();
        assertNull(map.put("Aa", 1));
        assertNull(map.put("BB", 2));
        assertNull(map.put(null, 0));
        for (int i = 0; i < 20; i++) {
            map.put("k" + i, i);
        }
        // Three named keys plus twenty generated ones make 23.
        assertEquals(23, map.size());
        assertEquals(1, map.get("Aa"));
        assertEquals(2, map.get("BB"));
        assertEquals(0, map.get(null));

        // Replacing a key returns its old value and leaves the size unchanged.
        assertEquals(2, map.put("BB", 22));
        assertEquals(22, map.get("BB"));
        assertEquals(1, map.remove("Aa"));
        assertFalse(map.containsKey("Aa"));
        // Removing Aa must leave BB, which shares its hash code, still reachable.
        assertEquals(22, map.get("BB"));
        assertEquals(0, map.remove(null));
        assertNull(map.get(null));
        assertEquals(7, map.get("k7"));
        // 23 entries minus the removals of Aa and null leaves 21.
        assertEquals(21, map.size());
    }

    @Test
    public void viewsWriteThrough() {
        ArrayMap map = new ArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);

        int sum = 0;
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            sum += (Integer) e.getValue();
            if ("c".equals(e.getKey())) {
                // setValue on an entry returns the old value and changes the map itself.
                assertEquals(3, e.setValue(30));
            }
        }
        // The sum is 1 + 2 + 3, taken from values read before each entry was changed.
        assertEquals(6, sum);
        assertEquals(30, map.get("c"));

        for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
            if ("a".equals(it.next())) {
                // Removing through the keySet iterator removes the entry from the map.
                it.remove();
            }
        }
        assertEquals(2, map.size());
        assertEquals(2, map.keySet().size());
        assertFalse(map.containsKey("a"));
        assertTrue(map.values().contains(30));
        assertFalse(map.values().contains(1));
        // Reference equality: entrySet must return the same view object on each call.
        assertTrue(map.entrySet() == map.entrySet());
    }
}
