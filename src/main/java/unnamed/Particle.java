package unnamed;

/**
 * One particle: an element with its timer and flags.
 */
public class Particle {
    public Element part;
    public double timer;
    public boolean paused;
    public boolean started;
    public boolean active;
    public int counter;

    public Particle(ChainPart part) {
        this.part = part;
    }

    public void translate(double dx, double dy) {
        part.y += dy;
        part.x += dx;
    }

    public void copyFrom(Particle other) {
        part = other.part.copy();
    }

    public boolean isFinished() {
        return !part.enabled;
    }

    public void start() {
        started = true;
        part.resume();
    }

    /**
     * The copy owns a copy of the element, stopped and registered with the renderer.
     */
    public Particle copy() {
        Particle particle = ParticlePool.obtain();
        particle.copyFrom(this);
        particle.part.stop();
        ElementRenderer.addElement(particle.part);
        return particle;
    }

    /**
     * Clears the flags and recycles the element, then returns this particle to the pool.
     * Pool errors are swallowed.
     */
    public void reset() {
        active = false;
        paused = false;
        started = false;
        timer = 0;
        part.recycle();
        try {
            ParticlePool.recycle(this);
        } catch (Exception ex) { }
    }
}
