package com.dallevex.mtp.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks on collections, maps, arrays and strings.
 */
public final class FP {
    private FP() {
    }

    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean empty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean empty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean empty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return empty(collection);
    }

    public static boolean isEmpty(CharSequence text) {
        return empty(text);
    }

    public static boolean isEmptyList(List<?> list) {
        return empty(list);
    }

    /**
     * True when both strings are null or equal.
     */
    public static boolean eq(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
