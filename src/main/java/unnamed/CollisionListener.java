/*
 * Callback that Group.checkCollisions invokes once per colliding body pair.
 */
package unnamed;

public abstract class CollisionListener {
    public abstract void onCollision(double col, double row, Group b);
}
