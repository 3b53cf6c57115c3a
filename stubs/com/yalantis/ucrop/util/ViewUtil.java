/*
 * Stand-in for com.yalantis.ucrop.util.ViewUtil (a modified build of uCrop, which no registry here serves).
 * Working replacement: the crop screen shows the picture and crops its centre to the asked aspect
 * ratio and size, without gestures.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

/** Screen helpers. */
public final class ViewUtil {

    private ViewUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
