/*
 * Stand-in for com.apkfuns.logutils.utils.ArrayUtil (the LogUtils library, which Maven Central
 * does not serve), under the short member names the code calls.
 */
package com.apkfuns.logutils.utils;

import android.util.Pair;

import java.lang.reflect.Array;

/** Sizes and contents of arrays for log lines. */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /** The number of dimensions of an array, 0 for an object that is none. */
    public static int a(Object object) {
        int dimensions = 0;
        Class<?> type = object.getClass();
        while (type.isArray()) {
            dimensions++;
            type = type.getComponentType();
        }
        return dimensions;
    }

    /** The length of a one-dimensional array, and its elements separated by commas. */
    public static Pair<Integer, String> c(Object array) {
        int length = Array.getLength(array);
        return Pair.create(length, elements(array));
    }

    /** The sizes of a two-dimensional array (rows, longest row) and its rows, one a line. */
    public static Pair<Pair<Integer, Integer>, String> b(Object array) {
        int rows = Array.getLength(array);
        int columns = 0;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            Object row = Array.get(array, i);
            if (row != null) {
                columns = Math.max(columns, Array.getLength(row));
                text.append(elements(row));
            } else {
                text.append("null");
            }
            if (i < rows - 1) {
                text.append(",\n");
            }
        }
        return Pair.create(Pair.create(rows, columns), text.toString());
    }

    private static String elements(Object array) {
        StringBuilder text = new StringBuilder();
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            text.append(SystemUtil.a(Array.get(array, i)));
            if (i < length - 1) {
                text.append(", ");
            }
        }
        return text.toString();
    }
}
