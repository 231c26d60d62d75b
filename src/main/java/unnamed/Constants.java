package unnamed;

/**
 * Sizes derived from the screen, set once at start by setScreen. The game is laid out in
 * portrait; a unit is a hundredth of the screen width (or height for unitY), and level data gives
 * most distances in thousandths of a unit or per mille of the screen.
 */
public class Constants {
    // Game units for entity settings, the player and the obstacles.
    public static double scaleX;
    public static double scaleY;
    // Piece offsets and spawn positions on layer 0 (A) and layer 1 (B).
    public static double scaleXA;
    public static double scaleYA;
    public static double scaleXB;
    public static double scaleYB;
    // Phase slides: 100 unitX is the screen width, 100 unitY its height.
    public static double unitX;
    public static double unitY;
    public static double unit;
    public static double unitScale;
    public static double timeScale;
    // Font metrics, label positions and the touch padding around layer 0 buttons.
    public static double worldScaleX;
    public static double worldScaleY;
    // Per-mille touch regions: the screen size in pixels.
    public static double screenScaleX;
    public static double screenScaleY;
    // Collision rectangle scales.
    public static double scaleA;
    public static double scaleB;
    public static double scaleC;
    public static double scaleD;

    public static double layer0Width;
    public static double layer0Height;
    public static double layer1Width;
    public static double layer1Height;
    public static int layer0Right;
    public static int layer0Bottom;
    public static int layer1Right;
    public static int layer1Bottom;
    public static double layer0ScrollX;
    public static double layer1ScrollY;

    public static double rightBound;
    public static double rightLimit;
    public static double bottomBound;
    public static double bottomLimit;
    // ObstacleSpawner's y axis is the screen's x axis: midY and screenHeight run across it.
    public static double midY;
    public static double screenHeight;
    public static int topA;
    public static int topB;
    public static double worldOffsetX;
    public static double screenOffsetY;

    // The texture set for this screen, picked by TextureRegistry; version names its files.
    public static String textureName;
    public static String textureHash;
    public static String resourceTag;
    public static String version;

    public static void setScreen(int width, int height) {
        double u = width / 100.0;
        scaleX = scaleY = u;
        scaleXA = scaleYA = scaleXB = scaleYB = u;
        unit = unitScale = timeScale = u;
        scaleA = scaleB = scaleC = scaleD = u;
        unitX = u;
        unitY = height / 100.0;
        worldScaleX = u;
        worldScaleY = height / 100.0;
        screenScaleX = width;
        screenScaleY = height;

        layer0Width = layer1Width = width;
        layer0Height = layer1Height = height;
        layer0Right = layer1Right = width;
        layer0Bottom = layer1Bottom = height;
        layer0ScrollX = layer1ScrollY = 0;

        rightBound = rightLimit = width;
        bottomBound = bottomLimit = height;
        midY = width / 2.0;
        screenHeight = width;
        topA = topB = height;
        worldOffsetX = screenOffsetY = 0;

        Viewport.width = width;
        Viewport.height = height;
        Viewport.scrollX = Viewport.scrollY = 0;
    }
}
