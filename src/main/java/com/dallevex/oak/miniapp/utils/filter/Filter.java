/*
 * Single-method predicate over values of type T, combined by Filters.
 */
package com.dallevex.oak.miniapp.utils.filter;

public interface Filter<T> {

    boolean test(T t);
}
