package unnamed;

/**
 * A 2D vector. scale, normalize and add change this vector and return it, so calls can chain.
 */
public class Vec2 {
    public double x;
    public double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The third argument is not used.
     */
    public Vec2(double x, double y, int unused) {
        this(x, y);
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vec2 add(Vec2 other) {
        x += other.x;
        y += other.y;
        return this;
    }

    public Vec2 scale(double factor) {
        x *= factor;
        y *= factor;
        return this;
    }

    /**
     * A zero vector stays zero.
     */
    public Vec2 normalize() {
        double length = Math.sqrt(x * x + y * y);
        if (length > 0) {
            x /= length;
            y /= length;
        }
        return this;
    }

    // out = this - other
    public void subtractInto(Vec2 other, Vec2 out) {
        out.x = x - other.x;
        out.y = y - other.y;
    }

    /**
     * The unsigned angle to other in radians, 0 to PI.
     */
    public double angle(Vec2 other) {
        return Math.abs(Math.atan2(x * other.y - y * other.x, x * other.x + y * other.y));
    }

    /**
     * out = this turned a quarter turn, counter-clockwise for side 1 and clockwise otherwise.
     */
    public void rotateInto(int side, Vec2 out) {
        double turnedX = side == 1 ? -y : y;
        double turnedY = side == 1 ? x : -x;
        out.x = turnedX;
        out.y = turnedY;
    }
}
