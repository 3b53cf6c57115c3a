package com.raldavex.number;

/**
 * Number parsing that gives a fallback instead of throwing.
 */
public abstract class NumberEx {

    /**
     * Any failure returns defaultValue: null, empty, not a number or out of range.
     */
    public static long parseLong(String str, long defaultValue) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
