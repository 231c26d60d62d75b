package unnamed;

import java.util.ArrayList;

/**
 * Free PartCursors for PartCursor.copy.
 */
public class CursorPool {
    private static ArrayList free = new ArrayList();

    public static PartCursor obtain() {
        if (free.isEmpty()) {
            return new PartCursor(null);
        }
        return (PartCursor) free.remove(free.size() - 1);
    }

    public static void recycle(PartCursor cursor) {
        free.add(cursor);
    }
}
