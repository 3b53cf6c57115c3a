package com.calnorel.wup.checkinstruct;

/**
 * Check-in activity ids; the anchor check-in is the one the app sends.
 */
public final class ECheckinActivityId {
    public static final int _ANCHOR_CHECK_IN = 1;
    private static ECheckinActivityId[] __values = new ECheckinActivityId[1];
    public static final ECheckinActivityId ANCHOR_CHECK_IN = new ECheckinActivityId(0, _ANCHOR_CHECK_IN, "ANCHOR_CHECK_IN");
    private int __value;
    private String __T = new String();

    private ECheckinActivityId(int index, int value, String name) {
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
