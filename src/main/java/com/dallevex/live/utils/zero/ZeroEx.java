/*
 * Swaps a zero int or float for a default; -0.0f also matches, because it compares equal to 0.
 */
package com.dallevex.live.utils.zero;

/**
 * 零值扩展相关类
 */
public abstract class ZeroEx {

    public static int defaultIfZeroInt(int value, int defaultValue) {
        return value == 0 ? defaultValue : value;
    }

    public static float defaultIfZeroFloat(float value, float defaultValue) {
        return value == 0 ? defaultValue : value;
    }
}
