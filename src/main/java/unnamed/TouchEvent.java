package unnamed;

/**
 * A queued touch: type 0 press, 1 release, 2 drag, at screen pixels.
 */
public class TouchEvent {
    public int type;
    public double x;
    public double y;

    public void set(int type, double x, double y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
