/*
 * Linearly maps elapsed time to a value between start and end.
 */
package unnamed;

public class Ramp {

    private double startVal;
    private double endVal;
    private double duration;
    private boolean isFinished;

    public Ramp(double start, double end, double duration) {
        this.startVal = start;
        this.endVal = end;
        this.duration = duration;

        isFinished = false;
    }

    public double interpolate(double time) {
        double t = time / duration;

        // Only time past duration sets finished; time equal to duration still returns end through
        // the formula. Example: 0 to 10 over 2 gives 5 at time 1.
        if (t > 1) {
            isFinished = true;
            return endVal;
        }

        return startVal + ((endVal - startVal) * t);
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void reset() {
        isFinished = false;
    }
}
