package com.welrevik.sungoals.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.welrevik.sungoals.ui.article.ArticleActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility class for working out screen dimensions etc
 */
public class ScreenUtils {
    /**
     * Get the width of the device's screen.
     * @param activity The activity to query display metrics from.
     * @return the physical width of the screen in pixels
     */
    public static int getScreenWidth(final Activity activity) {
        // Stays 0 if the reflective lookup fails on older API levels.
        int realWidth = 0;
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();

        // From API 17 the real metrics include system decorations such as the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //new pleasant way to get real metrics
            display.getRealMetrics(metrics);
            realWidth = metrics.widthPixels;

        } else {
            //reflection for this weird in-between time
            display.getMetrics(metrics);

            try {
                realWidth = getRawDisplayWidth(display);
            } catch (Exception e) {
                Log.e(ArticleActivity.class.getSimpleName(), "Error getting screen resolution", e);
            }
        }
        return realWidth;
    }

    private static int getRawDisplayWidth(final Display display) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        // getRawWidth is not public API, so it is looked up by reflection and any failure is
        // logged and swallowed.
        final Method getRawWidth = Display.class.getMethod("getRawWidth");
        return (Integer) getRawWidth.invoke(display);
    }
}
