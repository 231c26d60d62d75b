/*
 * Static holders for the running activity, its context and the display size in pixels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Set by MainActivity at start.
 */
public class AppGlobals {
    public static Activity activity;
    public static Context context;
    public static int screenWidth;
    public static int screenHeight;
}
