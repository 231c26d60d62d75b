package unnamed;

/**
 * Eases from one value to another over a duration. step returns the change since its last call,
 * so callers add it to what they move and the steps sum to to - from.
 */
public class TimedTween {
    private double from;
    private double to;
    private double duration;
    private double last;
    private boolean finished;

    public TimedTween(double from, double to, double duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
        reset();
    }

    public double step(double time) {
        double progress = time / duration;
        if (progress >= 1) {
            progress = 1;
            finished = true;
        }
        // Ease out: fast at first, slowing to a stop.
        double value = from + (to - from) * (1 - (1 - progress) * (1 - progress));
        double change = value - last;
        last = value;
        return change;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        last = from;
        finished = false;
    }
}
