package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pools of free SimpleParts and ChainParts, and the sprite batch. drawSprite queues a quad on its
 * layer (0 to 19, glyphs use 19); flush draws the layers in order with the shader program the
 * part's state names, from the textures TextureLoader bound to units 0 and 1.
 */
public class ElementRenderer {
    private static final int LAYERS = 20;
    // x, y, width, height, u0, v0, u1, v1, program, r, g, b, a
    private static final int FIELDS = 13;

    private static ArrayList simpleParts = new ArrayList();
    private static ArrayList chainParts = new ArrayList();
    private static float[][] batches = new float[LAYERS][FIELDS * 32];
    private static int[] counts = new int[LAYERS];
    // Four corners of position (x, y, 1) and texture coordinates (u, v).
    private static FloatBuffer quad = ByteBuffer.allocateDirect(4 * 5 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    // The index buffer's GL name, 0 until flush makes it in the current context.
    public static int[] indexBuffer = new int[1];

    // Registers an element for drawing.
    public static void addElement(Element element) {
        FrameGate.add(element);
    }

    // Hands a part back to its pool.
    public static void addElement(SimplePart part) {
        simpleParts.add(part);
    }

    public static void addElement(ChainPart part) {
        chainParts.add(part);
    }

    // Takes a part off the draw list.
    public static void removeElement(SimplePart part) {
        FrameGate.remove(part);
    }

    public static void removeElement(ChainPart part) {
        FrameGate.remove(part);
    }

    public static SimplePart obtainSimplePart() {
        return simpleParts.isEmpty() ? new SimplePart() : (SimplePart) simpleParts.remove(simpleParts.size() - 1);
    }

    public static ChainPart obtainChainPart() {
        return chainParts.isEmpty() ? new ChainPart() : (ChainPart) chainParts.remove(chainParts.size() - 1);
    }

    public static void clear() {
        simpleParts.clear();
        chainParts.clear();
        Arrays.fill(counts, 0);
    }

    public static void drawSprite(double x, double y, int width, int height, double u0, double v0, double u1, double v1, int program, int layer) {
        batch(x, y, width, height, u0, v0, u1, v1, program, 1, 1, 1, 1, layer);
    }

    // alpha is the coefficient of programs 2, 4 and 5.
    public static void drawSprite(double x, double y, int width, int height, double u0, double v0, double u1, double v1, int program, double alpha, int layer) {
        batch(x, y, width, height, u0, v0, u1, v1, program, 1, 1, 1, alpha, layer);
    }

    public static void drawSprite(double x, double y, int width, int height, double u0, double v0, double u1, double v1, int program, double r, double g, double b, int layer) {
        batch(x, y, width, height, u0, v0, u1, v1, program, r, g, b, 1, layer);
    }

    public static void drawSprite(double x, double y, int width, int height, double u0, double v0, double u1, double v1, int program, double r, double g, double b, double alpha, int layer) {
        batch(x, y, width, height, u0, v0, u1, v1, program, r, g, b, alpha, layer);
    }

    private static void batch(double x, double y, int width, int height, double u0, double v0, double u1, double v1, int program, double r, double g, double b, double alpha, int layer) {
        int l = Math.max(0, Math.min(LAYERS - 1, layer));
        if ((counts[l] + 1) * FIELDS > batches[l].length) {
            batches[l] = Arrays.copyOf(batches[l], batches[l].length * 2);
        }
        float[] values = {(float) x, (float) y, width, height, (float) u0, (float) v0, (float) u1, (float) v1, program, (float) r, (float) g, (float) b, (float) alpha};
        System.arraycopy(values, 0, batches[l], counts[l]++ * FIELDS, FIELDS);
    }

    /**
     * Draws and empties the batch, lowest layer first.
     */
    public static void flush() {
        if (indexBuffer[0] == 0) {
            GLES20.glGenBuffers(1, indexBuffer, 0);
            ShortBuffer indices = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder()).asShortBuffer();
            indices.put(new short[]{0, 1, 2, 2, 1, 3}).position(0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer[0]);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 12, indices, GLES20.GL_STATIC_DRAW);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer[0]);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glEnableVertexAttribArray(1);
        for (int l = 0; l < LAYERS; l++) {
            float[] q = batches[l];
            for (int o = 0; o < counts[l] * FIELDS; o += FIELDS) {
                float left = q[o], bottom = q[o + 1], right = q[o] + q[o + 2], top = q[o + 1] + q[o + 3];
                // Texture v runs down the image: v0 is the top edge, v1 the bottom.
                quad.put(new float[]{
                        left, bottom, 1, q[o + 4], q[o + 7],
                        right, bottom, 1, q[o + 6], q[o + 7],
                        left, top, 1, q[o + 4], q[o + 5],
                        right, top, 1, q[o + 6], q[o + 5]}).position(0);
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 20, quad);
                quad.position(3);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 20, quad);
                quad.position(0);
                draw((int) q[o + 8], q[o + 9], q[o + 10], q[o + 11], q[o + 12]);
            }
            counts[l] = 0;
        }
    }

    private static void draw(int program, float r, float g, float b, float alpha) {
        switch (program) {
            case 0: ShaderPrograms.drawRgb(0, 6); break;
            case 1: ShaderPrograms.drawRgbAlpha(0, 6); break;
            case 2: ShaderPrograms.drawRgbCoeffAlpha(0, 6, alpha); break;
            case 4: ShaderPrograms.drawAlphaCoeff(0, 6, alpha); break;
            case 5: ShaderPrograms.drawRgbCoeff(0, 6, alpha); break;
            case 6: ShaderPrograms.drawColor(0, 6, r, g, b); break;
            case 7: ShaderPrograms.drawColorRgbCoeff(0, 6, r, g, b, alpha); break;
            case 8: ShaderPrograms.drawColorAlphaCoeff(0, 6, r, g, b, alpha); break;
        }
    }
}
