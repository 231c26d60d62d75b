package unnamed;

/**
 * Stand-in for the ad service: no ads are fetched or shown, it only records which banner the game
 * has asked to show.
 */
public class AdManager {
    public static boolean topShowing;
    public static boolean bottomShowing;

    public static void showTopAd() {
        topShowing = true;
    }

    public static void hideTopAd() {
        topShowing = false;
    }

    public static void showBottomAd() {
        bottomShowing = true;
    }

    public static void hideBottomAd() {
        bottomShowing = false;
    }
}
