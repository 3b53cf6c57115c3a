package com.duowan.live.one.util;

import android.content.res.Resources;

import com.duowan.auk.ArkValue;

/**
 * dp to pixel conversion on the screen's density (the app's once ArkValue has it); dip2px, dp2px
 * and dpToPx are the names the callers use for it.
 */
public abstract class SystemUI {

    private static float density() {
        Resources resources = ArkValue.gContext != null ? ArkValue.gContext.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }
}
