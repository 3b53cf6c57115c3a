/*
 * Converts between dp and pixels using the screen density and rounds to whole values: densityDpi
 * 480 gives a factor of 3, so 10 dp becomes 30 px.
 */
package com.dallevex.nimo.utils;

import android.content.Context;

public abstract class UiUtil {
    public static float dpToPx(Context context, float dp) {
        return (float) Math.round((context.getResources().getDisplayMetrics().densityDpi / 160f) * dp);
    }

    public static float pxToDp(Context context, float px) {
        return (float) Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
