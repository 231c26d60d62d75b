/*
 * A static sprite. parseFrames reads a texture id, attributes and position, and stores the texture
 * frame's left, top, right and bottom in points. draw passes that rectangle to
 * ElementRenderer.drawSprite, shifted by scroll for layers 0 and 1. Flipping swaps the rectangle's
 * edges in points directly, so draw needs no flip check, and advanceFrames and pickRandomFrame do
 * nothing.
 */
package unnamed;

public class SimplePart extends Element {
    public int textureId;

    public SimplePart() {
        this.points = new double[4];
    }

    @Override
    public int parseFrames(int[] data, int offset) {
        textureId = data[offset];
        FrameData frame = TextureRegistry.findTexture(textureId);
        // parseAttributes returns the offset after the attributes, which is where the position
        // data starts.
        offset = parseAttributes(data, offset + 1, frame);

        points[0] = frame.left;
        points[1] = frame.top;
        points[2] = frame.right;
        points[3] = frame.bottom;
        if(flipX)
            toggleFlipX();
        if(flipY)
            toggleFlipY();
        // Position is read last, using the frame's size, and its end offset is returned to the
        // caller.
        return parsePosition(data, offset, frame.width, frame.height);
    }

    @Override
    public void draw() {
        double bx;
        double by;
        // Layer 0 follows horizontal scroll, layer 1 follows vertical scroll, and any other layer
        // is drawn without scroll.
        if (layer == 0) {
            bx = Viewport.scrollX;
            by = 0;
        } else if (layer == 1) {
            by = Viewport.scrollY;
            bx = 0;
        } else {
            bx = 0;
            by = 0;
        }

        // state selects the drawSprite overload: 2 and 5 add angle, 4 adds scale, 6 to 8 add
        // colour plus nothing, angle or scale, and 0 and 1 add nothing; 3 or any other value draws
        // nothing.
        switch (state) {
            case 0:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, type);
                break;
            case 1:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, type);
                break;
            case 2:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, angle, type);
                break;
            case 4:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, scale, type);
                break;
            case 5:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, angle, type);
                break;
            case 6:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, red, green, blue, type);
                break;
            case 7:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, red, green, blue, angle, type);
                break;
            case 8:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, points[0], points[1], points[2], points[3], state, red, green, blue, scale, type);
                break;
        }
    }

    @Override
    public void toggleFlipX() {
        if (!flipX)
            flipX = true;
        else
            flipX = false;

        // Swapping left and right mirrors the sprite horizontally, and a second call restores the
        // original order.
        double temp = points[0];
        points[0] = points[2];
        points[2] = temp;
    }

    @Override
    public void toggleFlipY() {
        if (!flipY)
            flipY = true;
        else
            flipY = false;

        // Swapping top and bottom mirrors the sprite vertically, and a second call restores the
        // original order.
        double temp = points[1];
        points[1] = points[3];
        points[3] = temp;
    }

    @Override
    public void advanceFrames() {}

    @Override
    public void clear() {
        // Zeroes the texture id and the rectangle.
        textureId = 0;
        points[0] = 0;
        points[1] = 0;
        points[2] = 0;
        points[3] = 0;
    }

    @Override
    public Element copy() {
        // Takes a SimplePart from ElementRenderer and copies the base fields, the texture id and
        // the rectangle as it stands, flipped or not.
        SimplePart result = ElementRenderer.obtainSimplePart();
        result.copyFrom(this);
        result.textureId = textureId;
        result.points[0] = points[0];
        result.points[1] = points[1];
        result.points[2] = points[2];
        result.points[3] = points[3];
        return result;
    }
    @Override
    public Element next() {
        // Same copy as copy(), but into a newly built SimplePart instead of one obtained from
        // ElementRenderer.
        SimplePart result = new SimplePart();
        result.copyFrom(this);
        result.textureId = textureId;
        result.points[0] = points[0];
        result.points[1] = points[1];
        result.points[2] = points[2];
        result.points[3] = points[3];
        return result;
    }

    @Override
    public void recycle() {
        // Calls removeElement, then addElement on this element, and resets it afterwards, in the
        // same order as ChainPart.recycle.
        ElementRenderer.removeElement(this);
        ElementRenderer.addElement(this);
        reset();
    }

    @Override
    public void pickRandomFrame() {}
}
