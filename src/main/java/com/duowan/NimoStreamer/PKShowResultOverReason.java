/*
 * Defines four reason constants as singleton objects, each with an int value and a name, and
 * converts ints or names back to them. Every constructor places its instance in __values at its
 * index, and the convert methods scan that array.
 */
package com.duowan.NimoStreamer;

public final class PKShowResultOverReason {
    public static final int _kPK_SHOW_RESULT_OVER_REASON_FROM_FLEE = 1;
    public static final int _kPK_SHOW_RESULT_OVER_REASON_NORMAL = 0;
    public static final int _kPK_SHOW_RESULT_OVER_REASON_TO_FLEE = 2;
    public static final int _kPK_SHOW_RESULT_OVER_REASON_UNKNOWN = 3;
    /**
     * Declared above the constants because static fields initialize in text order; otherwise the
     * constructors would write into a null array and throw NullPointerException.
     */
    private static PKShowResultOverReason[] __values = new PKShowResultOverReason[4];
    public static final PKShowResultOverReason kPK_SHOW_RESULT_OVER_REASON_FROM_FLEE = new PKShowResultOverReason(1, 1, "kPK_SHOW_RESULT_OVER_REASON_FROM_FLEE");
    public static final PKShowResultOverReason kPK_SHOW_RESULT_OVER_REASON_NORMAL = new PKShowResultOverReason(0, 0, "kPK_SHOW_RESULT_OVER_REASON_NORMAL");
    public static final PKShowResultOverReason kPK_SHOW_RESULT_OVER_REASON_TO_FLEE = new PKShowResultOverReason(2, 2, "kPK_SHOW_RESULT_OVER_REASON_TO_FLEE");
    public static final PKShowResultOverReason kPK_SHOW_RESULT_OVER_REASON_UNKNOWN = new PKShowResultOverReason(3, 3, "kPK_SHOW_RESULT_OVER_REASON_UNKNOWN");
    private String __T = new String();
    private int __value;

    /**
     * Scans indexes 0 to 3; convert(2) returns kPK_SHOW_RESULT_OVER_REASON_TO_FLEE, and any value
     * outside 0 to 3 returns null.
     */
    public static PKShowResultOverReason convert(int value) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        return null;
    }

    /**
     * Needs the exact constant name, case included; a null or unknown name returns null.
     */
    public static PKShowResultOverReason convert(String name) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].toString().equals(name)) {
                return __values[index];
            }
        }
        return null;
    }

    private PKShowResultOverReason(int index, int value, String name) {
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
