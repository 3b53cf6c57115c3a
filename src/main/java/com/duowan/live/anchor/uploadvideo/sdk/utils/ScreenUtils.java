package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.content.Context;
import com.dallevex.live.utils.system.StatusBarHelper;

/**
 * Screen sizes in pixels for the editor's layouts, from the context's display metrics.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The system's status bar height, or 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }
}
