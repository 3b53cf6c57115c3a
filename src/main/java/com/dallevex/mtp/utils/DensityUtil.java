package com.dallevex.mtp.utils;

import android.content.Context;

/**
 * Converts dp to pixels; dip2px is another name of dpToPx.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
