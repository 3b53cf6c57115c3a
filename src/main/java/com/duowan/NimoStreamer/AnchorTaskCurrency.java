/*
 * Models a two-member set of task currencies as a final class with fixed instances, each pairing
 * an int value with a name string. The private constructor registers each instance in the static
 * __values array. The two convert methods search that array by value or by name and return null
 * when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class AnchorTaskCurrency {

    public static final int _kANCHOR_TASK_CURRENCY_GOLD = 0;
    public static final int _kANCHOR_TASK_CURRENCY_GEM = 1;

    // must be initialized before the constants below register themselves
    static private AnchorTaskCurrency[] __values = new AnchorTaskCurrency[2];

    /**
     * 金币
     */
    public final static AnchorTaskCurrency kANCHOR_TASK_CURRENCY_GOLD = new AnchorTaskCurrency(_kANCHOR_TASK_CURRENCY_GOLD, 0, "kANCHOR_TASK_CURRENCY_GOLD");

    /**
     * 钻石
     */
    public final static AnchorTaskCurrency kANCHOR_TASK_CURRENCY_GEM = new AnchorTaskCurrency(_kANCHOR_TASK_CURRENCY_GEM, 1, "kANCHOR_TASK_CURRENCY_GEM");

    public int value() {
        return this.__value;
    }

    /**
     * Scans __values in order: convert(1) returns kANCHOR_TASK_CURRENCY_GEM, while convert(5)
     * returns null.
     */
    public static AnchorTaskCurrency convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }

        }

        return null;
    }

    public static AnchorTaskCurrency convert(String name) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }

        }

        return null;
    }

    public String toString() {
        return this.__T;
    }

    /**
     * index must be 0 or 1 here; a higher one throws ArrayIndexOutOfBoundsException during class
     * initialization, so a new constant also needs a larger __values array.
     */
    private AnchorTaskCurrency(int index, int __value, String __T) {
        this.__T = new String();
        this.__value = 0;

        this.__T = __T;
        this.__value = __value;

        __values[index] = this;
    }

    private String __T;
    private int __value;
}
