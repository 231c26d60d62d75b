package unnamed;

/**
 * The climb. Each frame the world scrolls down by the player's climbing speed (scrollOffset, which
 * the obstacles and scenery add to their y), and while a run is on the distance grows in game
 * units. Reads no level data.
 */
public class DistanceTracker extends Module {
    public static double distance;
    public static double scrollOffset;

    @Override
    public int load(LevelBase level) {
        distance = 0;
        scrollOffset = 0;
        return offset;
    }

    @Override
    public void update() {
        if (VinePlayer.player == null) {
            return;
        }
        double climb = VinePlayer.player.velocity.y * Clock.delta;
        scrollOffset = -climb;
        if (VinePlayer.started && VinePlayer.playing) {
            distance += climb / Constants.scaleY;
        }
    }

    @Override
    public void unload() {
        distance = 0;
        scrollOffset = 0;
    }

    @Override
    public void init() {
    }
}
