/*
 * Enum-like set of five rank types, each pairing a name with an int value from 1 to 5. Each type
 * sits in a static array at slot value minus 1. convert maps an int or a name back to the shared
 * instance and returns null when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class RankType {
    private String __T;

    private RankType(int __index, int __jce_v, String __t) {
        __T = new String();
        __T = __t;
        __jce_vt = __jce_v;
        RankType.__vta[__index] = this;
    }
    private int __jce_vt;
    /**
     * Declared before the constants so the array exists when their constructors write into it. It
     * must hold exactly as many slots as constants, or construction overflows or convert reaches a
     * null slot.
     */
    private static RankType[] __vta = new RankType[5];
    public static final int _RANK_TYPE_ROOM = 1;
    public static final RankType RANK_TYPE_ROOM = new RankType(0, 1, "RANK_TYPE_ROOM");
    public static final int _RANK_TYPE_AREA_RICH = 2;
    public static final RankType RANK_TYPE_AREA_RICH = new RankType(1, 2, "RANK_TYPE_AREA_RICH");
    public static final int _RANK_TYPE_GLOBAL_RICH = 3;
    public static final RankType RANK_TYPE_GLOBAL_RICH = new RankType(2, 3, "RANK_TYPE_GLOBAL_RICH");
    public static final int _RANK_TYPE_12_REVENUE = 4;
    public static final RankType RANK_TYPE_12_REVENUE = new RankType(3, 4, "RANK_TYPE_12_REVENUE");
    public static final int _RANK_TYPE_1_REVENUE = 5;
    public static final RankType RANK_TYPE_1_REVENUE = new RankType(4, 5, "RANK_TYPE_1_REVENUE");

    public int value() {
        return __jce_vt;
    }

    /**
     * Linear scan: convert(3) stops at slot 2 and returns RANK_TYPE_GLOBAL_RICH, while convert(9)
     * returns null.
     */
    public static RankType convert(int value) {
        for (int i = 0; i < __vta.length; i++) {
            if (__vta[i].value() == value)
                return __vta[i];
        }
        return null;
    }

    public static RankType convert(String name) {
        for (int i = 0; i < __vta.length; i++) {
            if (__vta[i].toString().equals(name))
                return __vta[i];
        }
        return null;
    }

    @Override
    public String toString() {
        return __T;
    }
}
