/*
 * Enum-like set of two message system kinds, each pairing an int code with a name. The constructor
 * records each instance in a lookup array at its index, and the two convert methods search that
 * array by code or by name.
 */
package com.duowan.NimoStreamer;

public final class MsgSysType {
    public static final int _MsgSys = -1;
    public static final int _MsgSysSubscribe = -2;
    /**
     * Must stay declared before the constants: static initializers run in text order, and each
     * constructor writes into this array.
     */
    private static MsgSysType[] __values = new MsgSysType[2];
    public static final MsgSysType MsgSys = new MsgSysType(0, -1, "MsgSys");
    public static final MsgSysType MsgSysSubscribe = new MsgSysType(1, -2, "MsgSysSubscribe");
    private String __T = new String();
    private int __value;

    private MsgSysType(int index, int value, String str) {
        this.__value = 0;
        this.__T = str;
        this.__value = value;
        MsgSysType[] mssySys = __values;
        mssySys[index] = this;
    }

    public static MsgSysType convert(int value) {
        int i = 0;
        while (true) {
            MsgSysType[] mssySys = __values;
            if (i >= mssySys.length) {
                return null;
            }
            // Linear search that returns null when nothing matches. For example, convert(-2) gives
            // MsgSysSubscribe and convert(0) gives null.
            if (mssySys[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    public static MsgSysType convert(String str) {
        int i = 0;
        while (true) {
            MsgSysType[] mssySys = __values;
            if (i >= mssySys.length) {
                return null;
            }
            // A null str never matches, so convert(null) returns null.
            if (mssySys[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
