/*
 * Defines a fixed set of five rank types, enum-style, each pairing a name with an int value and
 * each stored in a shared array when it is constructed. The two convert methods scan that array to
 * map a value or a name back to the shared instance, and return null when nothing matches.
 */
package com.dallevex.nimo.entity.jce;

public final class RankType {
    public static final int _RANK_TYPE_12_REVENUE = 4;

    public static final int _RANK_TYPE_1_REVENUE = 5;

    public static final int _RANK_TYPE_AREA_RICH = 2;

    public static final int _RANK_TYPE_GLOBAL_RICH = 3;

    public static final int _RANK_TYPE_ROOM = 1;

    /**
     * Must be declared before the constants: static initialisers run top to bottom, and each
     * constructor stores itself here, so moving this below them would make those stores throw a
     * NullPointerException.
     */
    private static RankType[] __values = new RankType[5];

    /**
     * The first argument is the array slot and the second is the value, so slot 0 holds value 1;
     * the _RANK_TYPE_ ints above hold the same values.
     */
    public static final RankType RANK_TYPE_ROOM = new RankType(0, 1, "RANK_TYPE_ROOM");

    public static final RankType RANK_TYPE_AREA_RICH = new RankType(1, 2, "RANK_TYPE_AREA_RICH");

    public static final RankType RANK_TYPE_GLOBAL_RICH = new RankType(2, 3, "RANK_TYPE_GLOBAL_RICH");

    public static final RankType RANK_TYPE_12_REVENUE = new RankType(3, 4, "RANK_TYPE_12_REVENUE");

    public static final RankType RANK_TYPE_1_REVENUE = new RankType(4, 5, "RANK_TYPE_1_REVENUE");

    /**
     * Overwritten with the name in the constructor.
     */
    private String __T = new String();

    private int __value = 0;

    private RankType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Scans all five slots in order; convert(4) returns RANK_TYPE_12_REVENUE, and any value
     * outside 1 to 5 returns null.
     */
    public static RankType convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matches the exact, case-sensitive name; a null or unknown name returns null.
     */
    public static RankType convert(String name) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].toString().equals(name)) {
                return __values[i];
            }
        }

        return null;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
