/*
 * Holds app-wide static values: per-lesson word counts, per-lesson colour strings shared by lesson
 * pairs (1-2, 3-4, 5-6, 7-8), a large-screen flag and the splash text. Activities call one of the
 * two detect methods before choosing a layout. Each call overwrites the shared isLargeScreen flag
 * in both branches, so the flag reflects only the most recent check.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class AppConfig
{
    /**
     * Entry i is the word count of lesson i+1; for lesson 3 the quiz reads index 2, which is 84.
     */
    public static final Integer[] lessonWordCounts = { 30, 83, 84, 30, 84, 56, 48, 61 };
    public static final String[] lessonColors = { "#E65E52", "#E65E52", "#F9A014", "#F9A014",
            "#AD77E4", "#AD77E4", "#5882E3", "#5882E3" };
    public static boolean isLargeScreen = false;
    public static String  splashText = "";
    static Boolean adsLoaded    = false;
    static Boolean adsShown     = false;

    public static void detectLandscapeTablet(Activity act)
    {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        // Matches 1280x720 or 960x540 exactly, or any width of 1920 or more with a height up to
        // 1080; for example, 2560x1080 counts as large and 1024x768 does not.
        if ((widthPixels == 1280 && heightPixels == 720)
                || (widthPixels >= 1920 && heightPixels <= 1080) || (widthPixels == 960 && heightPixels == 540))
        {
            isLargeScreen = true;
        }
        else
        {
            isLargeScreen = false;
        }
    }

    public static void detectPortraitTablet(Activity act)
    {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        if ((width == 720 && height == 1280) || (width >= 1080 && height <= 1920) || (width == 540 && height == 960))
        {
            isLargeScreen = true;
        }
        else
        {
            isLargeScreen = false;
        }
    }
}
