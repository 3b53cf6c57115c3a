/*
 * Static helpers built around the application Context: a lazily cached application context found
 * without a caller-supplied Context, lookups of the package's process name and manifest meta-data,
 * and a check that a pid is this app's process. isCurrentProcessPid ties them together by taking
 * the cached context, reading the process name through PackageManager, and passing both to
 * PrivacyData to match against the running processes.
 */
package com.dallevex.security.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dallevex.security.unifyid.DeviceInfo.oversea.PrivacyData;

public abstract class AndroidUtils {
    /**
     * Filled by getAppContext; stays null until a lookup succeeds, so every call retries after a
     * failure.
     */
    private static Context appContext = null;

    // Resolves the application context through reflection on hidden framework classes.
    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // Invokes a static method, so the class passed as receiver is ignored; AppGlobals is
            // tried only when this returns null.
            appContext = (Context) activityThreadClass.getMethod("currentApplication", new Class[0]).invoke(activityThreadClass, new Object[0]);
            if (appContext == null) {
                Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
                appContext = (Context) appGlobalsClass.getMethod("getInitialApplication", new Class[0]).invoke(appGlobalsClass, new Object[0]);
            }
        } catch (Exception e) {
            // Any reflection failure leaves the cache empty so the next call tries again.
            appContext = null;
        }
        return appContext;
    }

    public static String getProcessName(Context context) throws PackageManager.NameNotFoundException {
        // Reads the process name recorded in this package's own ApplicationInfo, which is the
        // package name unless the manifest sets another.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData != null) {
                // Numeric manifest values are stored as ints, so a null string falls back to an
                // int lookup, e.g. 42 becomes "42"; a missing key or a stored -1 leaves the result
                // null.
                value = applicationInfo.metaData.getString(key);
                if (value == null) {
                    int intValue = applicationInfo.metaData.getInt(key, -1);
                    if (intValue != -1) {
                        value = String.valueOf(intValue);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package returns null, while other failures return whatever value was set,
            // "" if none.
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return value;
    }

    public static boolean isCurrentProcessPid(int pid) {
        Context context = getAppContext();
        try {
            return isPidOfProcess(context, pid, getProcessName(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isPidOfProcess(Context context, int pid, String processName) {
        // A null name answers false without querying running processes.
        if (processName == null) {
            return false;
        }
        return PrivacyData.isPidOfProcessName(context, pid, processName);
    }
}
