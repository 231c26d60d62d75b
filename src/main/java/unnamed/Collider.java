package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The debug overlay of body rectangles (ShaderPrograms.drawOutlines draws vertices as lines), one
 * slot of four lines per body, and the flag that tells the renderer to load the new state's
 * textures.
 */
public class Collider {
    private static final int SLOTS = 128;
    // Four lines of two points of two floats.
    private static final int FLOATS = 16;

    public static boolean stateChanged;
    public static float[] vertices = new float[SLOTS * FLOATS];
    public static FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(SLOTS * FLOATS * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public static int coordCount = SLOTS * FLOATS;
    private static boolean[] used = new boolean[SLOTS];

    /**
     * Adds the rectangle around (x, y) and returns its slot, or -1 when all are taken.
     */
    public static int insert(double x, double y, double halfHeight, double halfWidth) {
        for (int slot = 0; slot < SLOTS; slot++) {
            if (!used[slot]) {
                used[slot] = true;
                float l = (float) (x - halfWidth), r = (float) (x + halfWidth);
                float b = (float) (y - halfHeight), t = (float) (y + halfHeight);
                float[] lines = {l, b, r, b, r, b, r, t, r, t, l, t, l, t, l, b};
                System.arraycopy(lines, 0, vertices, slot * FLOATS, FLOATS);
                return slot;
            }
        }
        return -1;
    }

    public static int computeCell(double x, double y, double width, double height) {
        return insert(x, y, height / 2.0, width / 2.0);
    }

    public static void remove(int slot) {
        if (slot >= 0 && slot < SLOTS) {
            used[slot] = false;
            java.util.Arrays.fill(vertices, slot * FLOATS, (slot + 1) * FLOATS, 0);
        }
    }

    public static void release() {
        for (int slot = 0; slot < SLOTS; slot++) {
            remove(slot);
        }
    }
}
