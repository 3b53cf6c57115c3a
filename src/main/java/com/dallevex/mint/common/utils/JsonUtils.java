package com.dallevex.mint.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Writes an object's public instance fields as a JSON object string.
 */
public class JsonUtils {

    public static String toJson2(Object object) {
        JSONObject json = new JSONObject();
        if (object == null) {
            return json.toString();
        }
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                json.put(field.getName(), field.get(object));
            } catch (IllegalAccessException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json.toString();
    }
}
