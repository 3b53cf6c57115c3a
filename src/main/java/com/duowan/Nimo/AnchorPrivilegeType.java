/*
 * Defines a fixed set of seven anchor privilege kinds, each pairing an int code with a string
 * name, and converts either form back to the shared instance. Each private constructor call stores
 * its instance in the VALUES array at the given index, so the two convert methods can scan that
 * array.
 */
package com.duowan.Nimo;

public final class AnchorPrivilegeType {
    public static final int ROOM_ADMIN_VALUE = 0;

    public static final int LIVE_START_COVER_VALUE = 1;

    public static final int PAGE_TEMPLATE_VALUE = 2;

    public static final int LOTTERY_VALUE = 3;

    public static final int EXCLUSIVE_ROOM_VALUE = 4;

    public static final int FAN_CLUB_VALUE = 5;

    public static final int QUIZ_VALUE = 6;

    /**
     * Must be declared above the constants: static fields initialize in text order, so the array
     * already exists when each constructor writes into it. Its length of seven matches the seven
     * constants.
     */
    private static AnchorPrivilegeType[] VALUES = new AnchorPrivilegeType[7];

    public static final AnchorPrivilegeType ROOM_ADMIN = new AnchorPrivilegeType(0, 0, "kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN");

    public static final AnchorPrivilegeType LIVE_START_COVER = new AnchorPrivilegeType(1, 1, "kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER");

    public static final AnchorPrivilegeType PAGE_TEMPLATE = new AnchorPrivilegeType(2, 2, "kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE");

    public static final AnchorPrivilegeType LOTTERY = new AnchorPrivilegeType(3, 3, "kANCHOR_PRIVILEGE_TYPE_LOTTERY");

    public static final AnchorPrivilegeType EXCLUSIVE_ROOM = new AnchorPrivilegeType(4, 4, "KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM");

    public static final AnchorPrivilegeType FAN_CLUB = new AnchorPrivilegeType(5, 5, "KANCHOR_PRIVILEGE_TYPE_FAN_CLUB");

    public static final AnchorPrivilegeType QUIZ = new AnchorPrivilegeType(6, 6, "kANCHOR_PRIVILEGE_TYPE_QUIZ");

    public int value() {
        return this.value;
    }

    /**
     * Linear scan of VALUES; with assertions off, an unknown code such as 7 returns null.
     */
    public static AnchorPrivilegeType convert(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].value() == value) {
                return VALUES[i];
            }
        }
        assert false;

        return null;
    }

    public static AnchorPrivilegeType convert(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            // Exact, case-sensitive match on the stored name, so EXCLUSIVE_ROOM and FAN_CLUB match
            // only with their leading capital K.
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        assert false;

        return null;
    }

    private AnchorPrivilegeType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    private int value;

    private String name = new String();

    @Override
    public String toString() {
        return this.name;
    }
}
