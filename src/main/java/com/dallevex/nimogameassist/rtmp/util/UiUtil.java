package com.dallevex.nimogameassist.rtmp.util;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.dallevex.nimogameassist.core.App;

/**
 * Sizes for the floating live tools: dp to pixels and the screen size.
 */
public class UiUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * App.getAppResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static Point getScreenSize() {
        DisplayMetrics metrics = App.getAppResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
