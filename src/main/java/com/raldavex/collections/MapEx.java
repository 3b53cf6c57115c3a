/*
 * Static wrappers around Map operations that report any exception through ArkUtils.handleException
 * tagged "MapEx" and return a fallback instead of throwing.
 */
package com.raldavex.collections;

import com.duowan.ark.ArkUtils;

import java.util.Map;
import java.util.Set;

public abstract class MapEx {

    public static <K, V> boolean containsKey(Map<K, V> objectMap, K key, boolean defaultValue) {
        try {
            return objectMap.containsKey(key);
        } catch (Exception t) {
            ArkUtils.handleException(t, "MapEx");
            return defaultValue;
        }
    }

    /**
     * Returns null if entrySet throws, including for a null map.
     */
    public static <K, V> Set<Map.Entry<K, V>> entrySet(Map<K, V> objectMap) {

        try {

            return objectMap.entrySet();
        } catch (Exception t) {
            ArkUtils.handleException(t, "MapEx");
        }

        return null;
    }

    /**
     * A key mapped to null returns null, and only an absent key returns defaultValue; containsKey
     * runs only when get yields null. Example: with {a=null}, key a gives null and key b gives the
     * default.
     */
    public static <K, V> V getOrDefault(Map<K, V> objectMap, K key, V defaultValue) {

        try {

            V result = objectMap.get(key);
            if (result != null || objectMap.containsKey(key)) {
                defaultValue = result;
            }
        } catch (Exception t) {
            ArkUtils.handleException(t, "MapEx");
        }

        return defaultValue;
    }

    public static <K, V> V put(Map<K, V> objectMap, K key, V val) {
        V result = null;
        try {
            result = objectMap.put(key, val);
        } catch (Exception t) {
            ArkUtils.handleException(t, "MapEx");
        }

        return result;
    }

    public static <K, V> void putAll(Map<K, V> objectMap, Map<? extends K, ? extends V> elements) {
        try {
            objectMap.putAll(elements);
        } catch (Exception t) {
            ArkUtils.handleException(t, "MapEx");
        }
    }
}
