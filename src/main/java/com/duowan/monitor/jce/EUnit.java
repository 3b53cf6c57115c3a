package com.duowan.monitor.jce;

/**
 * Unit of a metric value. The collectors name s, F, g and D, and MILLISECONDS, which the load-time
 * and start-home-time collectors report in.
 */
public final class EUnit {
    public static final int _s = 0;
    public static final int _F = 1;
    public static final int _g = 2;
    public static final int _D = 3;
    public static final int _MILLISECONDS = 4;
    private static EUnit[] __values = new EUnit[5];
    public static final EUnit s = new EUnit(0, _s, "s");
    public static final EUnit F = new EUnit(1, _F, "F");
    public static final EUnit g = new EUnit(2, _g, "g");
    public static final EUnit D = new EUnit(3, _D, "D");
    public static final EUnit MILLISECONDS = new EUnit(4, _MILLISECONDS, "Milliseconds");
    public static final EUnit LOAD_TIME_UNIT = MILLISECONDS;
    public static final EUnit START_HOME_TIME_UNIT = MILLISECONDS;
    private int __value;
    private String __T = new String();

    private EUnit(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
