package unnamed;

/**
 * The current frame's length in seconds, set by Audio.update; both names hold the same value.
 */
public class Clock {
    public static double delta;
    public static double deltaTime;
}
