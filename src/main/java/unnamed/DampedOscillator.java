package unnamed;

/**
 * x(t) = A e^(-damping w t) cos(w sqrt(1 - damping^2) t), or sin when it starts at zero, with
 * w = 2 PI frequency. step returns the change since its last call. Once the envelope falls below
 * half a pixel it is finished and its last step brings x to 0, so a cosine run moves callers by
 * exactly -A. With no damping it never finishes.
 */
public class DampedOscillator {
    private static final double EPSILON = 0.5;

    private double amplitude;
    private double damping;
    private double omega;
    private boolean startAtZero;
    private double last;
    private boolean finished;

    public DampedOscillator(double amplitude, double damping, double frequency, boolean startAtZero) {
        this.amplitude = amplitude;
        this.damping = damping;
        this.omega = 2 * Math.PI * frequency;
        this.startAtZero = startAtZero;
        reset();
    }

    public double step(double time) {
        if (finished) {
            return 0;
        }
        double envelope = amplitude * Math.exp(-damping * omega * time);
        double value;
        if (damping > 0 && Math.abs(envelope) < EPSILON) {
            finished = true;
            value = 0;
        } else {
            double angle = omega * Math.sqrt(1 - damping * damping) * time;
            value = envelope * (startAtZero ? Math.sin(angle) : Math.cos(angle));
        }
        double change = value - last;
        last = value;
        return change;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        last = startAtZero ? 0 : amplitude;
        finished = false;
    }

    public void setPeriod(double period) {
        omega = 2 * Math.PI / period;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
        reset();
    }
}
