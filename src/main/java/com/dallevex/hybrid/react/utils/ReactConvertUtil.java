/*
 * Converts React Native bridge data in both directions: ReadableMap and ReadableArray into plain
 * Java maps and lists or into org.json objects, and org.json objects back into writable native
 * maps and arrays. Each direction is a pair of mutually recursive methods, one for objects and one
 * for arrays, that switch on each entry's type and recurse for nested maps and arrays. An empty
 * input map or JSON object yields null rather than an empty container, and toWritableArray does
 * the same for an empty array. JSON failures on single entries are swallowed, so the remaining
 * entries still convert.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description ReadableMap转化为Map/List/JSONObject
 */
@Deprecated
public final class ReactConvertUtil {

    private ReactConvertUtil() {
    }

    /**
     * 将ReadableMap转化为Map
     *
     * @param readableMap ReadableMap
     * @return 包含的数据
     */
    public static Map<String, Object> toMap(ReadableMap readableMap) {
        // Null and empty inputs both give null, so callers and nested entries cannot tell an empty
        // map from a missing one.
        if (readableMap == null) {
            return null;
        }

        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        if (!iterator.hasNextKey()) {
            return null;
        }

        Map<String, Object> keyValues = new HashMap<>();

        String key;
        while (iterator.hasNextKey()) {
            key = iterator.nextKey();
            // Each value goes through readValue, which recurses back into toMap or toList for
            // nested containers.
            keyValues.put(key, readValue(readableMap, key));
        }

        return keyValues;
    }

    /**
     * Reads one entry by its bridge type and returns null for a null map. A type outside the six
     * handled cases throws IllegalArgumentException naming the key.
     */
    public static Object readValue(ReadableMap readableMap, String key) {
        if (readableMap == null) {
            return null;
        }
        Object value;
        ReadableType readableType = readableMap.getType(key);
        switch (readableType) {
            case Null:
                value = null;
                break;
            case Boolean:
                value = readableMap.getBoolean(key);
                break;
            case Number:
                // Can be int or double.
                double d = readableMap.getDouble(key);
                // Casting to int and comparing picks the boxed type: 3.0 casts to 3 and compares
                // equal, so an Integer 3 is stored. 2.5 casts to 2 and is unequal, so a Double
                // stays. 1e10 saturates to Integer.MAX_VALUE and is unequal, so it also stays a
                // Double.
                int dd = (int) d;
                value = d == dd ? (Object) dd : d;
                break;
            case String:
                value = readableMap.getString(key);
                break;
            case Map:
                value = toMap(readableMap.getMap(key));
                break;
            case Array:
                value = toList(readableMap.getArray(key));
                break;
            default:
                throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
        }
        return value;
    }

    /**
     * 将ReadableArray转化为List
     *
     * @param readableArray array
     * @return list
     */
    public static List<Object> toList(ReadableArray readableArray) {
        if (readableArray == null) {
            return null;
        }

        // Capacity is preset to the array size. The result keeps the source order and keeps Null
        // entries as null.
        List<Object> list = new ArrayList<>(readableArray.size());

        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType readableType = readableArray.getType(i);
            switch (readableType) {
                case Null:
                    list.add(null);
                    break;
                case Boolean:
                    list.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    double d = readableArray.getDouble(i);
                    int j = (int) d;
                    if (d == j) {
                        list.add(d);
                    } else {
                        list.add(d);
                    }
                    break;
                case String:
                    list.add(readableArray.getString(i));
                    break;
                case Map:
                    // A nested empty map becomes null here, because toMap returns null for it.
                    list.add(toMap(readableArray.getMap(i)));
                    break;
                case Array:
                    list.add(toList(readableArray.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object with index: " + i + ".");
            }
        }

        return list;
    }

    /**
     * 将ReadableMap转化为JSONObject
     *
     * @param readableMap ReadableMap
     * @return JSONObject
     */
    public static JSONObject toJsonObject(ReadableMap readableMap) {
        // Null and empty maps both return null instead of the JSONObject built here. Otherwise
        // each key is written by type, recursing through toJsonObject and toJsonArray.
        JSONObject jo = new JSONObject();
        if (readableMap == null) {
            return null;
        }

        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        if (!iterator.hasNextKey()) {
            return null;
        }

        String key;
        while (iterator.hasNextKey()) {
            key = iterator.nextKey();
            ReadableType readableType = readableMap.getType(key);

            try {
                switch (readableType) {
                    case Null:
                        // org.json removes a mapping when it is put with null, so a Null-typed key
                        // is absent from the result rather than mapped to JSONObject.NULL.
                        jo.put(key, null);
                        break;
                    case Boolean:
                        jo.put(key, readableMap.getBoolean(key));
                        break;
                    case Number:
                        // Can be int or double.
                        jo.put(key, readableMap.getDouble(key));
                        break;
                    case String:
                        jo.put(key, readableMap.getString(key));
                        break;
                    case Map:
                        jo.put(key, toJsonObject(readableMap.getMap(key)));
                        break;
                    case Array:
                        jo.put(key, toJsonArray(readableMap.getArray(key)));
                        break;
                    default:
                        break;
                }
            } catch (JSONException ignored) {
            }

        }

        return jo;
    }

    /**
     * 将ReadableArray转化为JSONArray
     *
     * @param readableArray ReadableArray
     * @return JSONArray
     */
    private static JSONArray toJsonArray(ReadableArray readableArray) throws JSONException {
        // readableArray must not be null, since its size is read without a check. The
        // JSONException thrown by a nested put propagates to the calling toJsonObject.
        JSONArray list = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType readableType = readableArray.getType(i);
            switch (readableType) {
                case Null:
                    // Null elements add nothing, so later elements move down one index: [1, null,
                    // 2] becomes [1.0, 2.0].
                    break;
                case Boolean:
                    list.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Can be int or double.
                    list.put(readableArray.getDouble(i));
                    break;
                case String:
                    list.put(readableArray.getString(i));
                    break;
                case Map:
                    list.put(toJsonObject(readableArray.getMap(i)));
                    break;
                case Array:
                    list.put(toJsonArray(readableArray.getArray(i)));
                    break;
                default:
                    break;
            }
        }
        return list;
    }

    /**
     * 把JSONObject转化成WritableMap
     *
     * @param jo JSONObject
     * @return WritableMap
     */
    public static WritableMap toWritableMap(JSONObject jo) {
        // Null and keyless objects return null. Otherwise each value is matched by its Java type
        // and recurses for nested JSONObject and JSONArray values.
        WritableMap map = new WritableNativeMap();
        if (jo == null) {
            return null;
        }

        Iterator<String> iterator = jo.keys();
        if (!iterator.hasNext()) {
            return null;
        }

        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            try {
                Object jsonObject = jo.get(key);
                if (jsonObject == null) {
                    map.putNull(key);
                } else if (jsonObject instanceof Boolean) {
                    map.putBoolean(key, (boolean) jsonObject);
                } else if (jsonObject instanceof Integer) {
                    map.putInt(key, (int) jsonObject);
                } else if (jsonObject instanceof Double) {
                    map.putDouble(key, (double) jsonObject);
                } else if (jsonObject instanceof String) {
                    map.putString(key, (String) jsonObject);
                } else if (jsonObject instanceof JSONObject) {
                    // A nested empty object converts to null, and that null is what putMap
                    // receives.
                    map.putMap(key, toWritableMap((JSONObject) jsonObject));
                } else if (jsonObject instanceof JSONArray) {
                    map.putArray(key, toWritableArray((JSONArray) jsonObject));
                }
            } catch (JSONException ignored) {
            }
        }

        return map;
    }

    /**
     * 将JSONArray转化为WritableArray
     *
     * @param ja JSONArray
     * @return WritableArray
     */
    public static WritableArray toWritableArray(JSONArray ja) {
        WritableArray list = new WritableNativeArray();
        if (ja == null) {
            return null;
        }

        // An empty array gives null rather than an empty WritableArray.
        if (ja.length() <= 0) {
            return null;
        }

        for (int i = 0; i < ja.length(); i++) {
            try {
                Object jsonObject = ja.get(i);
                if (jsonObject == null) {
                    list.pushNull();
                } else if (jsonObject instanceof Boolean) {
                    list.pushBoolean((boolean) jsonObject);
                } else if (jsonObject instanceof Integer) {
                    list.pushInt((int) jsonObject);
                } else if (jsonObject instanceof Double) {
                    list.pushDouble((double) jsonObject);
                } else if (jsonObject instanceof String) {
                    list.pushString((String) jsonObject);
                } else if (jsonObject instanceof JSONObject) {
                    list.pushMap(toWritableMap((JSONObject) jsonObject));
                } else if (jsonObject instanceof JSONArray) {
                    // Nested arrays recurse, and an empty nested array is pushed as the null
                    // returned for it.
                    list.pushArray(toWritableArray((JSONArray) jsonObject));
                }
            } catch (JSONException ignored) {
            }
        }
        return list;
    }
}
