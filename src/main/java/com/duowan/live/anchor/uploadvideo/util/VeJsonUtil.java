/*
 * Wraps one shared Gson instance to turn objects into JSON and back; fromJsonWithType takes a
 * reflective Type for generic targets and returns an Object that the caller has to cast.
 */
package com.duowan.live.anchor.uploadvideo.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class VeJsonUtil {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static Object fromJsonWithType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

}
