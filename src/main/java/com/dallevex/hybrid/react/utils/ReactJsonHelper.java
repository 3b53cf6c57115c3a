/*
 * Reads a string from a JSONObject, logging the error and returning def when the key is missing or
 * the object is null.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.ReactLog;

import org.json.JSONObject;

public final class ReactJsonHelper {

    private static final String logTag = "ReactJsonHelper";

    public static String getString(JSONObject data, String key, String def) {
        try {
            return data.getString(key);
        } catch (Exception e) {
            ReactLog.error(logTag, "%s", e);
            return def;
        }
    }
}
