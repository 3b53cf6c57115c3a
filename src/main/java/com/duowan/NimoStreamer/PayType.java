/*
 * Defines a closed set of three pay-type constants, each pairing an int value (1002, 1003 or 1004)
 * with its name. Callers map a value or a name back to its constant through convert. The private
 * constructor registers each instance in the static __values array at its given index, and both
 * convert methods scan that array.
 */
package com.duowan.NimoStreamer;

public final class PayType {

    public static final int _PAY_TYPE_CDKEY = 1004;
    public static final int _PAY_TYPE_COIN = 1003;
    public static final int _PAY_TYPE_DIAMOND = 1002;
    /**
     * Must be declared before the three constants, because static fields initialise in textual
     * order and the constructor stores into this array. Its length must equal the number of
     * constants, with each index 0 to 2 used exactly once, or convert hits a null slot.
     */
    private static PayType[] __values = new PayType[3];
    public static final PayType PAY_TYPE_CDKEY = new PayType(2, _PAY_TYPE_CDKEY, "PAY_TYPE_CDKEY");
    public static final PayType PAY_TYPE_COIN = new PayType(1, _PAY_TYPE_COIN, "PAY_TYPE_COIN");
    public static final PayType PAY_TYPE_DIAMOND = new PayType(0, _PAY_TYPE_DIAMOND, "PAY_TYPE_DIAMOND");
    private String __T = new String();
    private int __value;

    private PayType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Linear scan. For example, convert(1003) returns PAY_TYPE_COIN from index 1, and an unknown
     * value such as 1005 returns null.
     */
    public static PayType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive name. A null or unknown name returns null.
     */
    public static PayType convert(String T) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(T)) {
                return __values[i];
            }
        }
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }
}
