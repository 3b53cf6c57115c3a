package com.duowan.NimoStreamer;

/**
 * Gift pay type; gold is code 1002, as in com.dallevex.nimo.entity.GiftPayType.
 */
public final class GiftPayType {
    public static final int _PAY_TYPE_GOLD = 1002;
    private static GiftPayType[] __values = new GiftPayType[1];
    public static final GiftPayType PAY_TYPE_GOLD = new GiftPayType(0, _PAY_TYPE_GOLD, "PAY_TYPE_GOLD");
    private int __value;
    private String __T = new String();

    private GiftPayType(int index, int value, String name) {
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
