/*
 * Fixed int markers: the four values at the ends of the int range, and a band around 1 << 29. That
 * band is BASE_END at 536870911, BASE at 536870912, and BASE_PLUS_ONE to BASE_PLUS_THREE at
 * 536870913 to 536870915.
 */
package com.dallevex.nimo.entity;

public class ViewTypeConstant {
    public static final int VIEW_TYPE_MIN = Integer.MIN_VALUE;
    public static final int VIEW_TYPE_MIN_PLUS_ONE = Integer.MIN_VALUE + 1;
    public static final int VIEW_TYPE_MAX_MINUS_ONE = Integer.MAX_VALUE - 1;
    public static final int VIEW_TYPE_MAX = Integer.MAX_VALUE;
    public static final int VIEW_TYPE_BASE_END = (1 << 29) - 1;
    public static final int VIEW_TYPE_BASE = 1 << 29;
    public static final int VIEW_TYPE_BASE_PLUS_ONE = (1 << 29) + 1;
    public static final int VIEW_TYPE_BASE_PLUS_TWO = (1 << 29) + 2;
    public static final int VIEW_TYPE_BASE_PLUS_THREE = (1 << 29) + 3;

}
