/*
 * Static wrappers around Set add, remove and contains that pass any exception to
 * ArkUtils.handleException tagged "SetEx" and return false, so false means either no change or
 * absence, or a failure.
 */
package com.raldavex.collections;

import com.duowan.ark.ArkUtils;

import java.util.Set;

public abstract class SetEx {

    public static <T> boolean add(Set<T> objectSet, T elem) {
        try {

            return objectSet.add(elem);
        } catch (Exception t) {
            ArkUtils.handleException(t, "SetEx");
        }

        return false;
    }

    public static <T> boolean remove(Set<T> objectSet, T elem) {
        try {

            return objectSet.remove(elem);
        } catch (Exception t) {
            ArkUtils.handleException(t, "SetEx");
        }

        return false;
    }

    public static <T> boolean contains(Set<T> objectSet, Object elem) {
        try {
            return objectSet.contains(elem);
        } catch (Exception t) {
            ArkUtils.handleException(t, "SetEx");
        }

        return false;
    }
}
