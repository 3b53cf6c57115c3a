/*
 * Stand-in for com.dallevex.statistics.core.StatisticsUidProvider (the maker's analytics SDK, which
 * no registry serves).
 */
package com.dallevex.statistics.core;

/** Tells the analytics SDK which user the events belong to (0 for none). */
public interface StatisticsUidProvider {
    /** The SDK asks this; a provider answers through it or through its short name a(). */
    default long getUid() {
        return a();
    }

    default long a() {
        return getUid();
    }
}
