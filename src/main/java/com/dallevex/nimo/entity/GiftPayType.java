/*
 * Uses the same hand-built enum pattern for three pay types. Each instance pairs a code with a
 * name and stores itself in a three-slot array, which fromCode and fromName search in slot order.
 */
package com.dallevex.nimo.entity;

public final class GiftPayType {

    public static final int GOLD_CODE = 1002;
    public static final int SILVER_CODE = 1003;
    public static final int FREE_CODE = 1018;


    private GiftPayType(int value, int value1, String s) {
        this.name = s;
        this.code = value1;
        values[value] = this;
    }

    /**
     * Must precede the three instances so the array exists when their constructors store into it.
     * Its length of 3 has to grow with every new instance.
     */
    private static GiftPayType[] values = new GiftPayType[3];
    public static final GiftPayType GOLD = new GiftPayType(0, GOLD_CODE, "PAY_TYPE_GOLD");
    public static final GiftPayType SILVER = new GiftPayType(1, SILVER_CODE, "PAY_TYPE_SILVER");
    public static final GiftPayType FREE = new GiftPayType(2, FREE_CODE, "PAY_TYPE_FREE");

    /**
     * fromCode(1003) returns SILVER. An unlisted code such as 1000 returns null, and the assert
     * fires only when assertions are enabled.
     */
    public static GiftPayType fromCode(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == value)
                return values[i];
        }
        assert (false);
        return null;
    }

    public static GiftPayType fromName(String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value))
                return values[i];
        }
        assert (false);
        return null;
    }

    private String name = new String();
    private int code;

    public int getCode() {
        return code;
    }

    public String toString() {
        return name;
    }

}
