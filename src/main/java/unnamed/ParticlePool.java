/*
 * A single static stack shared by all callers. obtain pops the last recycled particle, and recycle
 * pushes one back.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Free Particles for Particle.copy.
 */
public class ParticlePool {
    private static ArrayList free = new ArrayList();

    public static Particle obtain() {
        if (free.isEmpty()) {
            // A new particle starts with a null element, which Particle.copy fills through
            // copyFrom.
            return new Particle(null);
        }
        return (Particle) free.remove(free.size() - 1);
    }

    public static void recycle(Particle particle) {
        free.add(particle);
    }
}
