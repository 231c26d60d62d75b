/*
 * Base for timed steps that Director starts, ticks while isActive() holds, then stops.
 */
package unnamed;

public abstract class Phase {

    protected boolean active;
    protected float time;

    public abstract void start();

    public abstract void tick();

    public abstract void stop();

    public boolean isActive() {
        return active;
    }
}
