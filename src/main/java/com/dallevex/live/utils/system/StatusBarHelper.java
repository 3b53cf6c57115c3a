package com.dallevex.live.utils.system;

import android.content.Context;

/**
 * Reads the height of the system status bar, 0 when the system gives none.
 */
public class StatusBarHelper {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
