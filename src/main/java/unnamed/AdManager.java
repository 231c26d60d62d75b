package unnamed;

/**
 * Stand-in for the ad service: no ads are fetched or shown, it only records which banner the game
 * has asked to show.
 */
public class AdManager {
    public static boolean topShowing;
    public static boolean bottomShowing;
    // Set once the ads are bought away; no banner shows after that.
    public static boolean removed;

    public static void showTopAd() {
        topShowing = !removed;
    }

    public static void hideTopAd() {
        topShowing = false;
    }

    public static void showBottomAd() {
        bottomShowing = !removed;
    }

    public static void hideBottomAd() {
        bottomShowing = false;
    }
}
