/*
 * Typed getters over a ReadableMap that never throw. Each returns the caller's default, or null
 * for map and array lookups, when the key is empty or the read fails, and logs the failure unless
 * silent is set. Each three-argument overload forwards to its four-argument form with logging on.
 * dpToPx and pxToDp convert between density-independent and physical pixels using the screen
 * density of the given context.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;

public final class ReactHelper {

    private static final String logTag = "ReactHelper";

    public static String getString(ReadableMap data, String key, String def) {
        return getString(data, key, def, false);
    }

    public static String getString(ReadableMap data, String key, String def, boolean silent) {
        // An empty or null key returns the default before the map is read.
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        try {
            return data.getString(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error(logTag, "can not parse string/key=%s from data/%s", key, e.getMessage());
            }
            return def;
        }
    }

    public static boolean getBoolean(ReadableMap data, String key, boolean def) {
        return getBoolean(data, key, def, false);
    }

    public static boolean getBoolean(ReadableMap data, String key, boolean def, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return def;
        }

        try {
            return data.getBoolean(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error(logTag, "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            return def;
        }
    }

    public static int getInt(ReadableMap data, String key, int def) {
        return getInt(data, key, def, false);
    }

    public static int getInt(ReadableMap data, String key, int def, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return def;
        }

        try {
            return data.getInt(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error(logTag, "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            return def;
        }
    }

    public static double getDouble(ReadableMap data, String key, double def) {
        return getDouble(data, key, def, false);
    }

    public static double getDouble(ReadableMap data, String key, double def, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return def;
        }

        try {
            return data.getDouble(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error(logTag, "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            return def;
        }
    }

    public static ReadableMap getMap(ReadableMap data, String key) {
        return getMap(data, key, false);
    }

    public static ReadableMap getMap(ReadableMap data, String key, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            // Returns null both for an empty key and for a failed read, so callers must null-check
            // the result.
            return data.getMap(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error(logTag, "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            return null;
        }
    }

    public static ReadableArray getArray(ReadableMap data, String key) {
        return getArray(data, key, false);
    }

    public static ReadableArray getArray(ReadableMap data, String key, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            return data.getArray(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error(logTag, "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            return null;
        }
    }

    public static int dpToPx(Context context, double dp) {
        double density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * density + 0.5);
    }

    public static int pxToDp(Context context, double px) {
        double density = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 gives 10.68,
        // which truncates to 10.
        return (int) (px / density + 0.5);
    }
}
