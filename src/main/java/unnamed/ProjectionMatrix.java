/*
 * Keeps a 3x3 orthographic matrix in a direct, native-order float buffer that setOrtho refills.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A 3x3 orthographic projection for 2D positions (x, y, 1), column-major for glUniformMatrix3fv.
 */
public class ProjectionMatrix {
    private FloatBuffer matrix = ByteBuffer.allocateDirect(9 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public void setOrtho(double left, double right, double bottom, double top) {
        // Maps left..right onto -1..1: with left 0 and right 800 the scale is 2/800 and the offset
        // -1, so x 800 lands on 1. position(0) rewinds the buffer for reading.
        matrix.put(new float[]{
                (float) (2 / (right - left)), 0, 0,
                0, (float) (2 / (top - bottom)), 0,
                (float) (-(right + left) / (right - left)), (float) (-(top + bottom) / (top - bottom)), 1}).position(0);
    }

    public FloatBuffer getMatrix() {
        return matrix;
    }
}
