package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dallevex.nimo.BuildConfig;
import com.dallevex.nimo.base.NiMoAppApi;

/**
 * The app's version, read from the installed package, with BuildConfig's values when the package
 * cannot be read.
 */
public class VersionUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null || info.versionName == null ? BuildConfig.VERSION_NAME : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null ? BuildConfig.VERSION_CODE : info.versionCode;
    }

    public static String getVersionName() {
        return getVersionName(NiMoAppApi.application);
    }

    public static int getVersionCode() {
        return getVersionCode(NiMoAppApi.application);
    }

    public static String versionName() {
        return getVersionName();
    }

    public static int versionCode() {
        return getVersionCode();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The build the user agent names: the version name and code, as "1.9.73.6806".
     */
    public static String getBuildId() {
        return getVersionName() + "." + getVersionCode();
    }
}
