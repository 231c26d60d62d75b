package unnamed;

/**
 * The current frame's length in seconds, set by Audio.update.
 */
public class Clock {
    public static double delta;
}
