package com.dallevex.nimo.commons.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Window;

/**
 * The sizes of an activity's system bars, for laying content out around them, and the clearing
 * of the status bar's own color so the page shows through it.
 */
public class SystemBarTintManager {

    private final Config config;

    public SystemBarTintManager(Activity activity) {
        config = new Config(activity);
    }

    public Config getConfig() {
        return config;
    }

    public void applyTo(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The status bar's height at the top, and the navigation bar's width at the right in
     * landscape or height at the bottom in portrait.
     */
    public static class Config {
        private final int statusBarHeight;
        private final int navigationBarSize;
        private final boolean landscape;

        Config(Activity activity) {
            Resources resources = activity.getResources();
            statusBarHeight = dimension(resources, "status_bar_height");
            landscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            navigationBarSize = dimension(resources, landscape ? "navigation_bar_width" : "navigation_bar_height");
        }

        private static int dimension(Resources resources, String name) {
            int id = resources.getIdentifier(name, "dimen", "android");
            return id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }

        public int getPixelInsetTop() {
            return statusBarHeight;
        }

        public int getPixelInsetRight() {
            return landscape ? navigationBarSize : 0;
        }

        public int getPixelInsetBottom() {
            return landscape ? 0 : navigationBarSize;
        }
    }
}
