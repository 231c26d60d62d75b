package unnamed;

/**
 * An axis-aligned collision rectangle around a centre point.
 */
public class PhysicsBody {
    public Vec2 position;
    public double width;
    public double height;
    public double halfWidth;
    public double halfHeight;
    public int gridCell;
    public boolean active;

    public PhysicsBody(double centerX, double centerY, double width, double height) {
        position = new Vec2(centerX, centerY);
        setSize(width, height);
        active = true;
    }

    private void setSize(double width, double height) {
        this.width = width;
        this.height = height;
        halfWidth = width / 2.0;
        halfHeight = height / 2.0;
    }

    /**
     * With track set, the debug overlay's rectangle follows the body.
     */
    public void move(double dx, double dy, boolean track) {
        position.x += dx;
        position.y += dy;
        if (track && BodyPool.enabled) {
            Collider.remove(gridCell);
            gridCell = Collider.computeCell(position.x, position.y, width, height);
        }
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    /**
     * True when both bodies are active and overlap. The contact goes to BodyPool.collisionResult:
     * [0] is 1 when this body's left side is hit, 2 its right side, 3 its bottom, 4 its top; [1]
     * is how far this body must move in x to leave the other, 0 for top and bottom contacts.
     */
    public boolean collidesWith(PhysicsBody other) {
        if (!active || !other.active) {
            return false;
        }
        double overlapX = halfWidth + other.halfWidth - Math.abs(position.x - other.position.x);
        double overlapY = halfHeight + other.halfHeight - Math.abs(position.y - other.position.y);
        if (overlapX <= 0 || overlapY <= 0) {
            return false;
        }
        if (overlapX < overlapY) {
            boolean leftSide = position.x > other.position.x;
            BodyPool.collisionResult[0] = leftSide ? 1 : 2;
            BodyPool.collisionResult[1] = leftSide ? overlapX : -overlapX;
        } else {
            BodyPool.collisionResult[0] = position.y > other.position.y ? 3 : 4;
            BodyPool.collisionResult[1] = 0;
        }
        return true;
    }

    private void copyFrom(PhysicsBody other) {
        position.set(other.position.x, other.position.y);
        setSize(other.width, other.height);
        active = other.active;
    }

    public PhysicsBody copyBody() {
        PhysicsBody copy = new PhysicsBody(0, 0, 0, 0);
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Like copyBody, but takes the copy from BodyPool; hand it back with recycle.
     */
    public PhysicsBody obtainCopy() {
        PhysicsBody copy = BodyPool.obtain();
        copy.copyFrom(this);
        return copy;
    }

    public void recycle() {
        BodyPool.recycle(this);
    }
}
