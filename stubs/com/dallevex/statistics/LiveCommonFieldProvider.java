/*
 * Stand-in for com.dallevex.statistics.LiveCommonFieldProvider (the maker's analytics SDK, which no
 * registry serves).
 */
package com.dallevex.statistics;

import java.util.Map;

/** Gives the fields that go with every event, asked for again for each one. */
public interface LiveCommonFieldProvider {
    Map a();
}
