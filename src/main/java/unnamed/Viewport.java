package unnamed;

/**
 * The screen size in pixels, the base of per-mille stage positions, and the scroll of layers 0
 * and 1, which nothing moves.
 */
public class Viewport {
    public static double width;
    public static double height;
    public static double scrollX;
    public static double scrollY;
}
