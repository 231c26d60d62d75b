package unnamed;

/**
 * The current frame's length in seconds, set by Game.update.
 */
public class Clock {
    public static double delta;
}
