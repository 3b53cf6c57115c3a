package com.dallevex.hybrid.react.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours that JS pages hand to native views.
 */
public final class ReactColorHelper {

    private ReactColorHelper() {
    }

    /**
     * The colour's alpha channel as a view alpha, 0 to 1.
     */
    public static float getAlpha(int color) {
        return Color.alpha(color) / 255f;
    }

    /**
     * Parses "#RRGGBB", "#AARRGGBB" or a colour name; an empty or unparsable text gives
     * defaultColor.
     */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
