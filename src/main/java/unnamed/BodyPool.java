package unnamed;

import java.util.ArrayList;

/**
 * Free PhysicsBodies, and the contact found by the last PhysicsBody.collidesWith.
 */
public class BodyPool {
    // Draws every body's rectangle (Collider) as a debug overlay.
    public static boolean enabled;
    public static double[] collisionResult = new double[2];
    private static ArrayList free = new ArrayList();

    public static PhysicsBody obtain() {
        if (free.isEmpty()) {
            return new PhysicsBody(0, 0, 0, 0);
        }
        return (PhysicsBody) free.remove(free.size() - 1);
    }

    public static void recycle(PhysicsBody body) {
        free.add(body);
    }
}
