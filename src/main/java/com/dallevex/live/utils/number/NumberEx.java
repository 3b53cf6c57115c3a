/*
 * Parses int, long and float text and returns the caller's default on any exception, such as null,
 * empty, malformed or out-of-range input.
 */
package com.dallevex.live.utils.number;

/**
 * Number扩展类
 */
public abstract class NumberEx {

    public static int parseIntOr(String str, int defVal) {
        return parseIntRadixOr(str, defVal, 10);
    }

    public static int parseIntRadixOr(String str, int defVal, int radix) {
        int value = defVal;
        try {
            // Overflow also falls back: parseIntOr("2147483648", 7) returns 7, while
            // parseIntRadixOr("ff", 0, 16) returns 255.
            value = Integer.parseInt(str, radix);
        } catch (Exception e) {
            return defVal;
        }
        return value;
    }

    public static long parseLongOr(String str, long defVal) {
        return parseLongRadixOr(str, defVal, 10);
    }

    public static long parseLongRadixOr(String str, long defVal, int radix) {
        long value = defVal;
        try {
            value = Long.parseLong(str, radix);
        } catch (Exception e) {
            return defVal;
        }
        return value;
    }

    public static float parseFloatOr(String str, float defVal) {
        float value = defVal;
        try {
            // Float.parseFloat trims surrounding whitespace and accepts forms like "1e3" and
            // "NaN"; a null string throws, so defVal is returned.
            value = Float.parseFloat(str);
        } catch (Exception e) {
            return defVal;
        }
        return value;
    }
}
