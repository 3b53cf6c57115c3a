package com.dallevex.mtp.dynamicconfig.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.Ver;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Helpers of the configuration client: its preference files, JSON, versions and the network.
 */
public final class DynamicConfigUtils {
    private static final Gson GSON = new Gson();

    /**
     * When set, a network that comes back does not start a query.
     */
    public static volatile boolean networkMonitorClosed;

    private DynamicConfigUtils() {
    }

    public static Context getContext() {
        return MTPApi.CONTEXT == null ? null : MTPApi.CONTEXT.getApplicationContext();
    }

    /**
     * The preference file of a client: the base name, with the client's key for a keyed one.
     */
    public static String getPrefsName(String name, String key) {
        return TextUtils.isEmpty(key) ? "dynamicconfig_" + name : "dynamicconfig_" + name + "_" + key;
    }

    /**
     * A client is in test mode when its test preference file says so; its parameters then come
     * from the test parameters saved there.
     */
    public static boolean isTestMode(String key) {
        Context context = getContext();
        return context != null && testPrefs(context, key).getBoolean("test_mode", false);
    }

    public static String getTestParams(String key) {
        return testPrefs(getContext(), key).getString("test_params", "");
    }

    public static void saveTestParams(String data) {
        testPrefs(getContext(), null).edit().putString("test_params", data).apply();
    }

    private static SharedPreferences testPrefs(Context context, String key) {
        return context.getSharedPreferences(getPrefsName("testprefs", key), Context.MODE_PRIVATE);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String mapToString(Map map) {
        return GSON.toJson(map);
    }

    /**
     * "1.2.3" gives major 1, minor 2, patch 3; missing parts are 0. Null when a part is not a
     * number.
     */
    public static Ver parseVersion(String version) {
        String[] parts = version.split("\\.");
        Ver ver = new Ver();
        try {
            ver.major = parts.length > 0 ? Integer.parseInt(parts[0].trim()) : 0;
            ver.minor = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            ver.patch = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0;
        } catch (NumberFormatException e) {
            return null;
        }
        return ver;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
