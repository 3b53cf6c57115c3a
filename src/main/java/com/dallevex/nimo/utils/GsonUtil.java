/*
 * Thin wrappers over Gson for turning JSON into objects and back. fromJson2 and toJson share one
 * static Gson instance, while fromJsonElement and listFromJson build a new one on each call.
 */
package com.dallevex.nimo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public abstract class GsonUtil {

    private static Gson gson = new Gson();

    /**
     * Returns null only for JsonSyntaxException; other exceptions from Gson still propagate.
     */
    public static Object fromJsonElement(JsonElement json, Class<?> clazz) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Gives "" when the object is null, the member is missing, or the member is an object, an
     * array or JSON null. Numbers and booleans come back as their text.
     */
    public static String getString(JsonObject jsonObject, String memberName) {
        String value = "";
        if (jsonObject != null && jsonObject.has(memberName)) {
            JsonElement member = jsonObject.get(memberName);
            if (member.isJsonPrimitive()) {
                value = member.getAsString();
            }
        }
        return value;
    }

    public static <T> T fromJson2(String json, Class<T> clazz) {
        if (gson != null) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * The text must parse to a top-level array, otherwise getAsJsonArray throws. Each element is
     * converted into clazz on its own, and the returned raw list keeps the array order.
     */
    public static List listFromJson(String json, Class<?> clazz) {
        Gson gson = new Gson();
        List list = new ArrayList();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (JsonElement item : array) {
            list.add(gson.fromJson(item,clazz));
        }
        return list;
    }

    public static String toJson(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return null;
    }
}
