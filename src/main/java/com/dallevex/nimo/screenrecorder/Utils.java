package com.dallevex.nimo.screenrecorder;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's own name and icon, for the recording notification.
 */
class Utils {

    static CharSequence getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info.loadLabel(context.getPackageManager());
    }

    static int getAppIcon(Context context) {
        int icon = context.getApplicationInfo().icon;
        // A notification needs a small icon; fall back to the system's when the app sets none.
        return icon != 0 ? icon : android.R.drawable.presence_video_online;
    }
}
