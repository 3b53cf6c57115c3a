/*
 * Five fixed title identifiers, each holding an int value from 1 to 5 and a label that toString
 * returns; the private constructor allows no other instances.
 */
package com.calnorel.wup.badgewallservantstruct;

public final class BadgeWallTitleId {

    /**
     * Declared before the constants so the array already exists when their constructors store into
     * it. Each constant's index is its value minus one, so TITLE_3 lands in slot 2.
     */
    private static BadgeWallTitleId INSTANCES[] = new BadgeWallTitleId[5];
    public static final BadgeWallTitleId TITLE_1 = new BadgeWallTitleId(0, 1, "BadgeWallTitleId_1");
    public static final BadgeWallTitleId TITLE_2 = new BadgeWallTitleId(1, 2, "BadgeWallTitleId_2");
    public static final BadgeWallTitleId TITLE_3 = new BadgeWallTitleId(2, 3, "BadgeWallTitleId_3");
    public static final BadgeWallTitleId TITLE_4 = new BadgeWallTitleId(3, 4, "BadgeWallTitleId_4");
    public static final BadgeWallTitleId TITLE_5 = new BadgeWallTitleId(4, 5, "BadgeWallTitleId_5");
    private String __T;
    private int __value;

    private BadgeWallTitleId(int index, int value, String s) {
        this.__T = new String();
        this.__T = s;
        this.__value = value;
        BadgeWallTitleId[] S = INSTANCES;
        S[index] = this;
    }

    public int getValue() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
