package com.jering.core;

import android.app.Activity;

public class MainActivity extends Activity {
    // Set while a host action or share is running.
    public static boolean busy;
    // Keeps the back key from ending the activity.
    public static boolean exitBlocked;
    // Keeps the about screen's links from opening.
    public static boolean linksDisabled;
}
