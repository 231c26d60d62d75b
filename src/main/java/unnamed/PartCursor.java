package unnamed;

/**
 * Ties one element to cursor flags; movement and finish checks act on that element.
 */
public class PartCursor {
    public Element part;
    public double timer;
    public boolean paused;
    public boolean finished;
    public boolean active;
    public int counter;

    public PartCursor(ChainPart part) {
        this.part = part;
    }

    public void translate(double dx, double dy) {
        part.y += dy;
        part.x += dx;
    }

    public void copyFrom(PartCursor other) {
        part = other.part.copy();
    }

    public boolean isFinished() {
        return !part.enabled;
    }

    public void markDone() {
        finished = true;
        part.resume();
    }

    /**
     * The copy owns a copy of the element, stopped and registered with the renderer.
     */
    public PartCursor copy() {
        PartCursor cursor = CursorPool.obtain();
        cursor.copyFrom(this);
        cursor.part.stop();
        ElementRenderer.addElement(cursor.part);
        return cursor;
    }

    /**
     * Clears the flags and lets the element re-register, then returns this cursor to the pool.
     * Pool errors are swallowed.
     */
    public void reset() {
        active = false;
        paused = false;
        finished = false;
        timer = 0;
        part.recycle();
        try {
            CursorPool.recycle(this);
        } catch (Exception ex) { }
    }
}
