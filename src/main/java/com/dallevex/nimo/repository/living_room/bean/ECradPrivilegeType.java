/*
 * An enum-like set of five card privilege constants, each pairing an int value with its name. The
 * private constructor registers every constant in a shared array. The two convert methods scan
 * that array to map a value or a name back to its constant.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 卡片权益类型
 */
public final class ECradPrivilegeType {
    /**
     * Must stay declared above the constants, because static fields initialize in text order and
     * the constructors would otherwise meet a null array. Its length must equal the number of
     * constants. Each constant fills the slot given by its index argument, here its value minus
     * one.
     */
    private static ECradPrivilegeType[] __values = new ECradPrivilegeType[5];
    /**
     * 皇族等级
     */
    public static final int _kPRI_ROYAL_LEVEL = 1;
    public static final ECradPrivilegeType kPRI_ROYAL_LEVEL = new ECradPrivilegeType(0, 1, "kPRI_ROYAL_LEVEL");
    /**
     * 粉丝团
     */
    public static final int _kPRI_FAN_GROUP = 2;
    public static final ECradPrivilegeType kPRI_FAN_GROUP = new ECradPrivilegeType(1, 2, "kPRI_FAN_GROUP");
    public static final int _kPRI_FAN_CURRENT = 3;
    public static final ECradPrivilegeType kPRI_FAN_CURRENT = new ECradPrivilegeType(2, 3, "kPRI_FAN_CURRENT");
    /**
     * 主播等级
     */
    public static final int _kPRI_ANCHOR_LEVEL = 4;
    public static final ECradPrivilegeType kPRI_ANCHOR_LEVEL = new ECradPrivilegeType(3, 4, "kPRI_ANCHOR_LEVEL");
    /**
     * 财富等级
     */
    public static final int _kPRI_WEALTH = 5;
    public static final ECradPrivilegeType kPRI_WEALTH = new ECradPrivilegeType(4, 5, "kPRI_WEALTH");
    private String __T = new String();
    private int __value;

    private ECradPrivilegeType(int index, int value, String T) {
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear search, so convert(3) returns kPRI_FAN_CURRENT while an unknown value such as 0
     * returns null.
     */
    public static ECradPrivilegeType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the exact constant name, such as "kPRI_WEALTH". A null or unknown name returns null.
     */
    public static ECradPrivilegeType convert(String desc) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(desc)) {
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
