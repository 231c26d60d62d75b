package unnamed;

/**
 * One image of a texture atlas: its crop rectangle in texture coordinates and its size on screen
 * in pixels. The identity and layer come from the image's permanent data.
 */
public class FrameData {
    public String name;
    public int identity;
    // Texture coordinates the parts draw with: left, top, right, bottom.
    public double left;
    public double top;
    public double right;
    public double bottom;
    public double width;
    public double height;
    public int layer;
    public float cropLeft;
    public float cropBottom;
    public float cropRight;
    public float cropTop;
    public int slotIndex;

    public FrameData(String name) {
        this.name = name;
        slotIndex = -1;
    }

    /**
     * The atlas is made for the screen size, so its pixels are screen pixels.
     */
    public void setCrop(float left, float bottom, float right, float top, int width, int height) {
        cropLeft = left;
        cropBottom = bottom;
        cropRight = right;
        cropTop = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * The first two values are read under names the data does not carry and are not used.
     */
    public void setPermanentData(int first, int second, int identity, int fitOption) {
        this.identity = identity;
        layer = fitOption;
    }
}
