package com.dallevex.nimogameassist.rtmp.util;

import android.graphics.Point;

import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * Sizes for the floating live tools: dp to pixels and the screen size, as ViewUtil gives them.
 */
public class UiUtil {

    public static int dpToPx(float dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static Point getScreenSize() {
        return ViewUtil.getScreenSize();
    }
}
