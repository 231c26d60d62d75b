/*
 * Abstract base for positioned, animatable drawables whose layout is read from int arrays.
 * parseAttributes and parsePosition each consume entries from a shared array and return the index
 * after them, so calls can be chained while subclasses read frames in parseFrames. advance moves
 * scale along a timed ramp started by start and then steps subclass frames unless the game is
 * paused; tick draws only enabled, visible elements. state and nextState work as a pair: start
 * overrides state during the ramp, and applyNextState restores the parsed value.
 */
package unnamed;

public abstract class Element {
    public double x;
    public double y;
    public double angle;
    public boolean enabled=true;
    public double scale;
    public double targetValue;
    public double duration;
    public double elapsed;
    public boolean animating;
    public int nextState;
    public int state;
    public int type;
    public int offsetX;
    public int offsetY;
    public double startValue;
    public double[] points;
    public boolean stopAtEnd;
    public boolean flipX;
    public boolean flipY;
    public double red;
    public double green;
    public double blue;
    public int layer;
    public boolean loop;
    public int frameIndex;

    public abstract int parseFrames(int[] data, int offset);

    // Reads an x and a y entry, each a mode code optionally followed by a per-mille value
    public final int parsePosition(int[] data, int offset,
                                      double centerX, double centerY) {
        // The locals hold the layer's extents: the first two scale per-mille values and the last
        // two anchor the right and bottom edges. Layer 0 uses the layer0 set and any other layer
        // uses the layer1 set.
        double scale;
        double durationValue;
        int width;
        int height;
        if (this.layer == 0) {
            scale = Constants.layer0Width;
            durationValue = Constants.layer0Height;
            width = Constants.layer0Right;
            height = Constants.layer0Bottom;
        } else {
            scale = Constants.layer1Width;
            durationValue = Constants.layer1Height;
            width = Constants.layer1Right;
            height = Constants.layer1Bottom;
        }
        // x mode 0 centres an item of width centerX on a fraction of the width: value 500 on a
        // width of 800 with centerX 100 gives 400 - 50 = 350. Modes 0 and 1 consume two ints and
        // the other modes one; an unknown code skips only itself and leaves x as it was.
        switch (data[offset]) {
            case 0:
                offset++;
                this.x = Math.round((data[offset] / 1000.0) * scale - centerX / 2);
                offset++;
                break;
            case 1:
                offset++;
                this.x = Math.round((data[offset] / 1000.0) * scale);
                offset++;
                break;
            case 2:
                this.x = 0;
                offset++;
                break;
            case 3:
                this.x = width - this.offsetX;
                offset++;
                break;
            default:
                offset++;
        }
        // y has its own codes: 4 aligns the bottom using centerY as the height, while 2 and 3 fall
        // to the default and only skip themselves.
        switch (data[offset]) {
            case 0:
                offset++;
                this.y = Math.round((data[offset] / 1000.0) * durationValue - centerY / 2);
                offset++;
                break;
            case 1:
                offset++;
                this.y = Math.round((data[offset] / 1000.0) * durationValue);
                offset++;
                break;
            case 4:
                this.y = Math.round(height - centerY);
                offset++;
                break;
            case 5:
                this.y = 0;
                offset++;
                break;
            default:
                offset++;
        }
        return offset;
    }

    public final int parseAttributes(int[] data, int offset, FrameData frameData) {
        // The entry takes 4 ints, or 7 when the state is 6 and three colour bytes follow, which
        // scale to 0..1 (51 gives 0.2).
        int value = data[offset++];
        this.flipX = value != 0;
        value = data[offset++];
        this.flipY = value != 0;
        this.type = data[offset++];
        this.state = data[offset++];
        this.nextState = this.state;
        // nextState starts equal to the parsed state, and -1 disables the element at once.
        if (this.nextState == -1) {
            this.stop();
        } else if (this.nextState == 6) {
            this.red = data[offset++] / 255.0;
            this.green = data[offset++] / 255.0;
            this.blue = data[offset++] / 255.0;
        }
        this.offsetX = (int) Math.round(frameData.width);
        this.offsetY = (int) Math.round(frameData.height);
        this.layer = frameData.layer;
        return offset;
    }

    public static Element create(int type) {
        Element e = null;
        if (type == 1) {
            e = new ChainPart();
        } else if (type == 0) {
            e = new SimplePart();
        }
        return e;
    }

    public abstract void draw();

    public abstract void pickRandomFrame();

    public abstract void toggleFlipX();

    public abstract void recycle();

    public abstract void toggleFlipY();

    public void start(double start, double end, double duration, boolean stop, boolean loop) {
        animating = true;
        // state becomes 8 after state 6 and 4 otherwise, while nextState keeps the parsed value so
        // that the ramp's end can restore it.
        if (nextState == 6)
            state = 8;
        else
            state = 4;
        scale = start;
        startValue = start;
        targetValue = end;
        this.duration = duration;
        elapsed = 0;
        stopAtEnd = stop;
        this.loop = loop;

    }

    /**
     * draw runs only when the element is enabled, visible and FrameGate is open.
     */
    public void tick() {
        if (enabled) {
            if (isVisible()) {
                if (FrameGate.isOpen())
                    draw();
            }
        }
    }

    public void advance() {
        if (animating) {
            // With start 1, end 2, duration 0.5 and elapsed 0.25, the fraction is 0.5 and scale
            // becomes 1.5.
            elapsed += Clock.delta;
            double scale = elapsed / duration;
            // The clamp makes the last value land exactly on targetValue. The ramp then ends,
            // nextState is restored if stopAtEnd is set, and the element is disabled if loop is
            // set.
            if (scale >= 1) {
                scale = 1;
                animating = false;
                if (stopAtEnd) {
                    applyNextState();
                }
                if (loop) {
                    stop();
                }
            }
            this.scale = startValue + (targetValue - startValue) * scale;
        }
        // The animation keeps advancing while the game is paused; only the frames stop.
        if (!Game.paused)
            advanceFrames();
    }

    public abstract void clear();

    public final void reset() {
        clear();
        x = 0;
        y = 0;
        offsetX = 0;
        offsetY = 0;
        type = 0;
        state = 0;
        nextState = 0;
        enabled = true;
        animating = false;
        // Layer -1 matches neither branch of isVisible, so a reset element draws nothing until it
        // gets a layer again. Flips, colour and scale keep their old values.
        layer = -1;
    }

    public void stop() {
        enabled = false;
    }

    public void resume() {
        enabled = true;
    }

    public boolean isVisible() {
        // The box from (x, y) to (x + offsetX, y + offsetY) must overlap the screen. Layer 0 is
        // shifted by its horizontal scroll and layer 1 by its vertical scroll. With no scroll, x =
        // -50 and offsetX = 40 put the right edge at -10, so the element is hidden.
        return (layer == 0 &&
                this.y + offsetY  > 0 && this.y < AppGlobals.screenHeight &&
                this.x + offsetX + Constants.layer0ScrollX  > 0 &&
                this.x + Constants.layer0ScrollX < AppGlobals.screenWidth) ||
                (layer == 1 && this.y + offsetY + Constants.layer1ScrollY  > 0 && this.y + Constants.layer1ScrollY < AppGlobals.screenHeight &&
                        this.x + offsetX  > 0 && this.x < AppGlobals.screenWidth);
    }

    public abstract void advanceFrames();

    public void applyNextState() {
        state = nextState;
    }

    public abstract Element copy();

    public abstract Element next();

    public void setState(int state) {
        this.state = state;
    }

    public void setValue(int index, double value) {
        // The index becomes the new state. Index 4 also writes scale, indices 2, 5 and 7 write
        // angle, and any other index changes only the state.
        setState(index);
        switch (index) {
            case 4:
                scale = value;
                break;
            case 5:
                this.angle = value;
                break;
            case 2:
                this.angle = value;
                break;
            case 7:
                this.angle = value;
                break;
            default: break;
        }
    }

    public final void copyFrom(Element source) {
        // Only placement, state, flips and colour are copied; scale, angle, timing, points, loop
        // and frameIndex keep this element's own values.
        this.x = source.x;
        this.y = source.y;
        this.offsetX = source.offsetX;
        this.offsetY = source.offsetY;
        this.type = source.type;
        this.state = source.state;
        this.nextState = source.nextState;
        this.enabled = source.enabled;
        this.flipX = source.flipX;
        this.flipY = source.flipY;
        this.layer = source.layer;
        this.red = source.red;
        this.green = source.green;
        this.blue = source.blue;
    }
}
