/*
 * Static wrappers around common List operations that catch any exception, pass it to
 * ArkUtils.handleException tagged "ListEx", and return a fallback instead of throwing. A null list
 * makes each call fail with NullPointerException and take that fallback, except size, which
 * returns 0 directly.
 */
package com.raldavex.collections;

import com.duowan.ark.ArkUtils;

import java.util.Collection;
import java.util.List;

public abstract class ListEx {

   public static <T> boolean add(List<T> objectList, T elem) {
        boolean result = false;
        try {
            result = objectList.add(elem);
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
        }

        return result;
    }

    public static <T> boolean addAll(List<T> objectList, Collection<? extends T> collection, boolean defaultValue) {
        try {
            return objectList.addAll(collection);
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
            return defaultValue;
        }
    }

    public static <T> void clear(List<T> objectList) {
        try {
            objectList.clear();
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
        }
    }

    public static <T> boolean contains(List<T> objectList, Object val) {
        try {
            return objectList.contains(val);
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
        }

        return false;
    }

   /**
    * Returns defaultValue only when get throws, for example with an index outside 0..size-1; a
    * null stored at a valid index comes back as null.
    */
   public static <T> T getOrDefault(List<T> objectList, int index, T defaultValue) {

        try {
            defaultValue = objectList.get(index);
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
        }

        return defaultValue;
    }

    /**
     * Returns null on failure, which looks the same as removing a stored null element.
     */
    public static <T> T removeAt(List<T> objectList, int index) {

        T result = null;
        try {
            result = objectList.remove(index);
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
        }

        return result;
    }

    public static <T> int size(List<T> objectList) {
        if(objectList == null) {
            return 0;
        }
        try {
            return objectList.size();
        } catch (Exception t) {
            ArkUtils.handleException(t, "ListEx");
        }

        return 0;
    }

}
