/*
 * Builds composite predicates from varargs filters. The and filter passes only when every filter
 * passes, and the or filter passes when any filter does; both stop at the first deciding filter.
 */
package com.dallevex.oak.miniapp.utils.filter;

import java.util.Arrays;
import java.util.List;

public class Filters {

    public static <T> Filter<T> and(Filter<T>... filters) {
        return new AndFilter<>(Arrays.asList(filters));
    }

    public static <T> Filter<T> or(Filter<T>... filters) {
        return new OrFilter<>(Arrays.asList(filters));
    }

    private static class AndFilter<T> implements Filter<T> {
        private final List<Filter<T>> filters;

        AndFilter(List<Filter<T>> filters) {
            this.filters = filters;
        }

        /**
         * Stops at the first false. With no filters the loop never runs and the result is true, so
         * and() accepts everything.
         */
        @Override
        public boolean test(T t) {
            if (filters != null) {
                for (Filter<T> filter : filters) {
                    if (!filter.test(t)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    private static class OrFilter<T> implements Filter<T> {
        private final List<Filter<T>> filters;

        OrFilter(List<Filter<T>> filters) {
            this.filters = filters;
        }

        /**
         * Stops at the first true. With no filters the result is false, so or() rejects
         * everything.
         */
        @Override
        public boolean test(T t) {
            if (filters != null) {
                for (Filter<T> filter : filters) {
                    if (filter.test(t)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
