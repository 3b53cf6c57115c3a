package com.duowan.auk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * App-wide values of the streaming libraries, filled by init with the host's application. gContext,
 * a and appContext name the same application.
 */
public final class ArkValue {
    public static Application gContext;
    public static Application a;
    public static Context appContext;
    public static Handler gMainHandler = new Handler(Looper.getMainLooper());
    public static String sPackageName = "";
    public static boolean gIsSnapshot;
    private static boolean sDebuggable;
    private static String sChannelName = "";
    private static int sVersionCode;

    private ArkValue() {
    }

    public static void init(Application application) {
        gContext = application;
        a = application;
        appContext = application;
        sPackageName = application.getPackageName();
        ApplicationInfo info = application.getApplicationInfo();
        sDebuggable = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(sPackageName, 0);
            sVersionCode = packageInfo.versionCode;
            gIsSnapshot = packageInfo.versionName != null && packageInfo.versionName.contains("SNAPSHOT");
        } catch (PackageManager.NameNotFoundException e) {
            sVersionCode = 0;
        }
    }

    public static boolean debuggable() {
        return sDebuggable;
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static String channelName() {
        return sChannelName;
    }

    public static void setChannelName(String channelName) {
        sChannelName = channelName;
    }

    public static int versionCode() {
        return sVersionCode;
    }

}
