package com.dallevex.hyencoder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named encoder attributes, such as attr_uint32_bitrate; a missing int reads as 0. Two attribute
 * sets are equal when they hold the same names and values.
 */
public class HYCAttributes implements Cloneable {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> keys() {
        return values.keySet();
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public HYCAttributes setInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public HYCAttributes setString(String key, String value) {
        values.put(key, value);
        return this;
    }

    /** Takes every value of other, replacing those it has. */
    public void update(HYCAttributes other) {
        values.putAll(other.values);
    }

    /** Takes the values of other that it doesn't have. */
    public void updateIfAbsent(HYCAttributes other) {
        for (Map.Entry<String, Object> entry : other.values.entrySet()) {
            if (!values.containsKey(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public HYCAttributes clone() {
        HYCAttributes copy = new HYCAttributes();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HYCAttributes && values.equals(((HYCAttributes) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
