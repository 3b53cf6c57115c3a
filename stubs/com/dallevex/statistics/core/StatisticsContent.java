/*
 * Stand-in for com.dallevex.statistics.core.StatisticsContent (the maker's analytics SDK, which no
 * registry serves).
 */
package com.dallevex.statistics.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one analytics event, in the order they were put. */
public class StatisticsContent {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void a(String key, String value) {
        fields.put(key, value);
    }

    public void a(String key, long value) {
        fields.put(key, String.valueOf(value));
    }

    public void a(String key, int value) {
        fields.put(key, String.valueOf(value));
    }

    /** The same as a(key, value), under the other name the callers use. */
    public void j(String key, String value) {
        fields.put(key, value);
    }

    /** The same as a(key, value), under the name the video editor's report adapter uses. */
    public void put(String key, String value) {
        fields.put(key, value);
    }

    public Map<String, String> getFields() {
        return fields;
    }

    /** The fields as the report api takes them. */
    public Map<String, String> getContent() {
        return fields;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
