package com.dallevex.mtp.utils;

import android.content.Context;

/**
 * Converts dp to pixels; a is the short name of dpToPx.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int a(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
