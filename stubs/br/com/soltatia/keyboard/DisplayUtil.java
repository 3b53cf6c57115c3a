/*
 * Stand-in for br.com.soltatia.keyboard.DisplayUtil (a class of a Flutter keyboard plugin whose other
 * classes lie in the tree; the plugin is not served on any Maven registry, and the code calls the class
 * by short names). Working replacement: dp, sp and px conversions by the screen's density.
 */
package br.com.soltatia.keyboard;

import android.app.Activity;
import android.content.Context;

/** Converts between dp, sp and pixels. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp to pixels. */
    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** dp to pixels. */
    public static int b(Context context, int dp) {
        return a(context, dp);
    }

    /** sp to pixels. */
    public static int d(Context context, int sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static int dpToPx(Context context, int dp) {
        return a(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return a(context, dp);
    }

    /** A height in pixels as dp, as the Flutter side measures it; unchanged without an activity. */
    public static int convertHeight(Activity activity, int heightPx) {
        if (activity == null) {
            return heightPx;
        }
        return Math.round(heightPx / activity.getResources().getDisplayMetrics().density);
    }
}
