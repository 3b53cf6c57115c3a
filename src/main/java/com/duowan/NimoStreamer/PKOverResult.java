/*
 * Enumerates five PK outcomes as singleton objects with an int value and a name, and maps ints or
 * names back to those objects. Each constructor stores itself in __values at its index, and both
 * convert methods scan that array.
 */
package com.duowan.NimoStreamer;

public final class PKOverResult {
    public static final int _kPK_OVER_RESULT_DROWN = 2;
    public static final int _kPK_OVER_RESULT_FROM_FLEE = 3;
    public static final int _kPK_OVER_RESULT_FROM_LOST = 1;
    public static final int _kPK_OVER_RESULT_FROM_WON = 0;
    public static final int _kPK_OVER_RESULT_TO_FLEE = 4;
    /**
     * Must stay declared above the constants: static initializers run in text order, and a
     * constructor that ran before this array existed would throw NullPointerException.
     */
    private static PKOverResult[] __values = new PKOverResult[5];
    public static final PKOverResult kPK_OVER_RESULT_DROWN = new PKOverResult(2, 2, "kPK_OVER_RESULT_DROWN");
    public static final PKOverResult kPK_OVER_RESULT_FROM_FLEE = new PKOverResult(3, 3, "kPK_OVER_RESULT_FROM_FLEE");
    public static final PKOverResult kPK_OVER_RESULT_FROM_LOST = new PKOverResult(1, 1, "kPK_OVER_RESULT_FROM_LOST");
    public static final PKOverResult kPK_OVER_RESULT_FROM_WON = new PKOverResult(0, 0, "kPK_OVER_RESULT_FROM_WON");
    public static final PKOverResult kPK_OVER_RESULT_TO_FLEE = new PKOverResult(4, 4, "kPK_OVER_RESULT_TO_FLEE");
    private String __T = new String();
    private int __value;

    /**
     * Linear scan over indexes 0 to 4; convert(3) returns kPK_OVER_RESULT_FROM_FLEE, and a value
     * with no constant, such as 5, returns null.
     */
    public static PKOverResult convert(int value) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        return null;
    }

    /**
     * Matches the exact constant name, case included; an unknown or null name returns null.
     */
    public static PKOverResult convert(String name) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].toString().equals(name)) {
                return __values[index];
            }
        }
        return null;
    }

    private PKOverResult(int index, int value, String name) {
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
