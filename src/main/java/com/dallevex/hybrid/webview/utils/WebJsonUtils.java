/*
 * Converts between JSON and objects using one shared Gson instance. Parse results pass through
 * Reflect.on(...).resolve().get() before they are returned. The parseJson overloads catch
 * Exception, log it and return null, while parseJsonWithThrowable lets any failure reach the
 * caller.
 */
package com.dallevex.hybrid.webview.utils;

import com.google.gson.Gson;
import com.dallevex.mtp.utils.Reflect;

import java.lang.reflect.Type;

public class WebJsonUtils {

    private static final String TAG = "WebJsonUtils";
    /**
     * A single instance is shared by all calls.
     */
    private static Gson sGson = new Gson();

    public static <T> T parseJson(String json, final Class<T> t) {
        try {
            return Reflect.on(t, sGson.fromJson(json, t)).resolve().get();
        } catch (Exception e) {
            WebLog.error(TAG, "parse json fail: %s %s", t.getName(), e);
        }
        return null;
    }

    public static <T> T parseJsonWithThrowable(String json, final Class<? extends T> t) throws Throwable {
        return Reflect.on(t, sGson.fromJson(json, t)).resolve().get();
    }

    public static String toJson(Object src) {
        return sGson.toJson(src);
    }

    public static <T> T parseJson(String json, Type type) {
        try {
            return Reflect.on(type, sGson.fromJson(json, type)).resolve().get();
        } catch (Exception e) {
            WebLog.error(TAG, "parse json fail: type %s %s", type, e);
        }
        return null;
    }
}
