package com.duowan.live.one.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.duowan.auk.ArkValue;

/**
 * The screen size for the live SDK's screens (the app's display once ArkValue has it), and dp to
 * pixels as SystemUI gives it.
 */
public class UiUtil {

    public static Point getScreenSize() {
        Resources resources = ArkValue.gContext != null ? ArkValue.gContext.getResources() : Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dp2px(float dp) {
        return SystemUI.dp2px(dp);
    }
}
