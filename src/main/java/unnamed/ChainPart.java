/*
 * An animated sprite whose texture rectangle in points is driven by a list of SegmentRoute parts
 * read from level data. parseFrames reads the texture, attributes, position and parts, then
 * applies the first part. Each advanceFrames steps the current part; when the part reports -1,
 * advanceFrames picks the next part from tailValue and the times table, or disables the element if
 * the part has no follow-ups. jumpTo sets a switch that the next advanceFrames carries out. draw
 * hands the rectangle, with its edges swapped when flipped, to ElementRenderer.drawSprite, and
 * copy and next share the parts list with the source element.
 */
package unnamed;

public class ChainPart extends Element {
    /**
     * Texture id read from the level data and looked up in TextureRegistry for the starting
     * rectangle and size.
     */
    public int textureId;
    /**
     * Number of parts read by parseFrames; pickRandomFrame draws an index below it.
     */
    public int partCount;
    /**
     * Index in parts of currentPart, set by jumpTo, by the follow-up choice or by pickRandomFrame.
     */
    public int currentIndex;
    public SegmentRoute currentPart;
    /**
     * Counter passed to advanceSegment; it rises while a part runs and restarts at 1 when the part
     * changes.
     */
    public int step;
    /**
     * Value returned by advanceSegment, where -1 marks the end of the current part.
     */
    public int subStep;
    public ObjectList parts;

    public boolean jumpPending;

    public ChainPart() {
        jumpPending = false;
        // Holds left, top, right and bottom in that order; the SegmentRoute calls write it and
        // draw reads it.
        points = new double[4];
    }

    @Override
    public int parseFrames(int[] data, int offset) {
        textureId = data[offset];
        FrameData frame = TextureRegistry.findTexture(textureId);
        int attrEnd = parseAttributes(data, offset + 1, frame);
        points[0] = frame.left;
        points[1] = frame.top;
        points[2] = frame.right;
        points[3] = frame.bottom;
        int posEnd = parsePosition(data, attrEnd, frame.width, frame.height);
        partCount = data[posEnd];
        parts = new ObjectList(partCount);
        int pos = posEnd + 1;
        for (int partIndex = 0; partIndex < partCount; partIndex++) {
            SegmentRoute segment = new SegmentRoute();
            pos = segment.load(data, pos);
            parts.add(segment);
        }
        // Applying the first part at sub-step 0 sets points to its starting rectangle before any
        // advance.
        currentPart = (SegmentRoute) parts.get(0);
        currentPart.applySegment(points, 0);
        return pos;
    }

    @Override
    public void draw() {
        double x0;
        double x1;
        if (flipX) {
            x0 = points[2];
            x1 = points[0];
        } else {
            x0 = points[0];
            x1 = points[2];
        }

        double y0;
        double y1;
        if (flipY) {
            y0 = points[3];
            y1 = points[1];
        } else {
            y0 = points[1];
            y1 = points[3];
        }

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

        // state selects the drawSprite overload: 2 and 5 add angle, 4 adds scale, 6 adds colour, 7
        // adds colour and angle, 8 adds colour and scale, and 0 and 1 add nothing; 3 or any other
        // value draws nothing.
        switch (state) {
            case 0:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, type);
                break;
            case 1:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, type);
                break;
            case 2:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, angle, type);
                break;
            case 4:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, scale, type);
                break;
            case 5:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, angle, type);
                break;
            case 6:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, red, green, blue, type);
                break;
            case 7:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, red, green, blue, angle, type);
                break;
            case 8:
                ElementRenderer.drawSprite(bx + x, by + y, offsetX, offsetY, x0, y0, x1, y1, state, red, green, blue, scale, type);
                break;
        }
    }

    /**
     * Only toggles the flag; draw applies it when drawing.
     */
    @Override
    public void toggleFlipX() {
        if (!flipX) {
            flipX = true;
        } else {
            flipX = false;
        }
    }

    @Override
    public void toggleFlipY() {
        if (!flipY) {
            flipY = true;
        } else {
            flipY = false;
        }
    }

    /**
     * The switch is deferred: the next advanceFrames moves to this part and restarts it from its first
     * step.
     */
    public void jumpTo(int index) {
        jumpPending = true;
        currentIndex = index;
    }

    @Override
    public void advanceFrames() {
        int index = 0;
        if (!enabled) return;
        if (!jumpPending) {
            // advanceSegment moves points along the current part; any result other than -1 means
            // the part continues.
            subStep = currentPart.advanceSegment(points, step, subStep);
            if (subStep != -1) {
                step++;
            } else {
                step = 1;
                subStep = 0;
                int tail = currentPart.tailValue;
                int steps = currentPart.stepCount;
                // A stepCount of 0 ends the chain and disables the element, a count of 1 goes
                // straight to tailValue, and larger counts draw at random.
                if (steps != 0) {
                    if (steps > 1) {
                        // pick the follow-up part by cumulative probability
                        double random = Math.random();
                        // Example: with times {0.3, 1.0}, tail 4 and random 0.5, index 0 fails and
                        // index 1 matches, giving currentIndex 5. If no entry exceeds random,
                        // currentIndex keeps its old value.
                        while (index < steps) {
                            if (currentPart.times[index] > random) {
                                currentIndex = index + tail;
                                break;
                            }
                            index++;
                        }
                    } else {
                        currentIndex = tail;
                    }
                    currentPart = (SegmentRoute) parts.get(currentIndex);
                    currentPart.applySegment(points, subStep);
                } else {
                    enabled = false;
                }
            }
        } else {
            // The current part's progress is dropped and advanceSegment isn't called on this
            // frame.
            jumpPending = false;
            step = 1;
            subStep = 0;
            currentPart = (SegmentRoute) parts.get(currentIndex);
            currentPart.applySegment(points, subStep);
        }
    }

    @Override
    public void clear() {
        step = 0;
        parts = null;
        partCount = 0;
        currentPart = null;
        currentIndex = 0;
        subStep = 0;
        points[0] = 0;
        points[1] = 0;
        points[2] = 0;
        points[3] = 0;
    }

    @Override
    public Element copy() {
        // Takes a ChainPart from ElementRenderer and copies the base fields and chain state. The
        // parts list and currentPart object are shared rather than duplicated, and step and
        // subStep keep whatever the obtained object held.
        ChainPart result = ElementRenderer.obtainChainPart();
        result.copyFrom(this);
        result.parts = parts;
        result.partCount = partCount;
        result.currentPart = currentPart;
        result.currentIndex = currentIndex;
        result.points[0] = points[0];
        result.points[1] = points[1];
        result.points[2] = points[2];
        result.points[3] = points[3];
        return result;
    }

    @Override
    public Element next() {
        // Same copy as copy(), but into a newly built ChainPart instead of one obtained from
        // ElementRenderer.
        ChainPart result = new ChainPart();
        result.copyFrom(this);
        result.parts = parts;
        result.partCount = partCount;
        result.currentPart = currentPart;
        result.currentIndex = currentIndex;
        result.points[0] = points[0];
        result.points[1] = points[1];
        result.points[2] = points[2];
        result.points[3] = points[3];
        return result;
    }

    /**
     * Takes the part off the draw list and hands it back to its pool, then resets it.
     */
    @Override
    public void recycle() {
        ElementRenderer.removeElement(this);
        ElementRenderer.addElement(this);
        reset();
    }

    @Override
    public void pickRandomFrame() {
        // Picks a part uniformly (with partCount 3 and a random value of 0.7 the index is 2).
        // pickRandomSegment then sets points and returns a sub-step, and step is derived from that
        // sub-step so advanceFrames carries on from there.
        currentIndex = (int) (Math.random() * partCount);
        currentPart = (SegmentRoute) parts.get(currentIndex);
        subStep = currentPart.pickRandomSegment(points);
        step = currentPart.segmentStartOf(subStep);
    }
}
