package com.dallevex.live.utils.collections;

import com.duowan.auk.util.L;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * List扩展类：越界、空表等异常只记日志，返回默认值
 */
public abstract class ListEx {

    private static final String TAG = "ListEx";

    public static <T> boolean add(List<T> list, T elem) {
        try {
            return list.add(elem);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return false;
    }

    public static <T> void addSafely(List<T> list, T elem) {
        add(list, elem);
    }

    public static <T> void addAt(List<T> list, int index, T elem) {
        try {
            list.add(index, elem);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    public static <T> void insert(List<T> list, int index, T elem) {
        addAt(list, index, elem);
    }

    public static <T> boolean addAll(List<T> list, Collection<? extends T> collection, boolean defaultValue) {
        try {
            return list.addAll(collection);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static <T> T get(List<T> list, int index, T defaultValue) {
        try {
            return list.get(index);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static <T> T getOrDefault(List<T> list, int index, T defaultValue) {
        return get(list, index, defaultValue);
    }

    /**
     * Removes the element equal to o; an int argument is taken as that value, not as a position
     * (removeAt takes positions).
     */
    public static <T> boolean remove(List<T> list, Object o) {
        try {
            return list.remove(o);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return false;
    }

    public static <T> T removeAt(List<T> list, int index) {
        try {
            return list.remove(index);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return null;
    }

    public static <T> boolean contains(List<T> list, Object o) {
        try {
            return list.contains(o);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return false;
    }

    public static <T> void clear(List<T> list) {
        try {
            list.clear();
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * A null list counts as empty.
     */
    public static <T> int size(List<T> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * A null list gives an empty iterator.
     */
    public static <T> Iterator<T> iterator(List<T> list) {
        return list == null ? Collections.<T>emptyIterator() : list.iterator();
    }
}
