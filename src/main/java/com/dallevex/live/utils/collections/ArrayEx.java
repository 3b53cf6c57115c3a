package com.dallevex.live.utils.collections;

import com.duowan.auk.util.L;

/**
 * 数组扩展类：越界、空数组等异常只记日志，读时返回默认值，写时不做任何事
 */
public abstract class ArrayEx {

    private static final String TAG = "ArrayEx";

    public static <T> T get(T[] array, int index, T defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static float get(float[] array, int index, float defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static String getString(String[] array, int index, String defaultValue) {
        return get(array, index, defaultValue);
    }

    public static int getInt(int[] array, int index, int defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    public static void setInt(int[] array, int index, int value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    public static void setFloat(float[] array, int index, float value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }
}
