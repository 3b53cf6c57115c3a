package com.dallevex.live.utils.collections;

import com.duowan.auk.util.L;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Map扩展类：空表等异常只记日志，返回默认值
 */
public abstract class MapEx {

    private static final String TAG = "MapEx";

    public static <K, V> V put(Map<K, V> map, K key, V value) {
        try {
            return map.put(key, value);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return null;
    }

    /**
     * A key mapped to null gives null, not defaultValue.
     */
    public static <K, V> V get(Map<K, V> map, K key, V defaultValue) {
        try {
            if (map.containsKey(key)) {
                return map.get(key);
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static <K, V> boolean containsKey(Map<K, V> map, K key, boolean defaultValue) {
        try {
            return map.containsKey(key);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static <K, V> V remove(Map<K, V> map, K key) {
        try {
            return map.remove(key);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return null;
    }

    public static <K, V> void clear(Map<K, V> map) {
        try {
            map.clear();
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * A null map gives an empty collection.
     */
    public static <K, V> Collection<V> values(Map<K, V> map) {
        return map == null ? Collections.<V>emptyList() : map.values();
    }

    public static <K, V> Set<Map.Entry<K, V>> entrySet(Map<K, V> map) {
        return map == null ? Collections.<Map.Entry<K, V>>emptySet() : map.entrySet();
    }
}
