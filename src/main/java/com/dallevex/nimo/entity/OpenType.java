/*
 * Defines a fixed set of login-type constants, each with a label and an integer value. Each
 * constructor call stores its instance in a static array at the slot given by its index argument.
 * Only the integer value can be read from outside.
 */
package com.dallevex.nimo.entity;

public final class OpenType {

    /**
     * Must be declared before the constants: static initializers run in textual order, and each
     * constructor writes into this array. APPLE and HUAWEI both pass index 6, so that slot ends up
     * holding HUAWEI, which is created later.
     */
    private static OpenType[] VALUES = new OpenType[9];

    /**
     * 第三方登录类型
     */
    public static final OpenType GG = new OpenType(0, 0, "GG");
    public static final OpenType FB = new OpenType(1, 1, "FB");
    public static final OpenType TW = new OpenType(2, 2, "TW");
    /**
     * From this constant on, the index and the value differ, for example index 3 with value 13.
     */
    public static final OpenType INS = new OpenType(3, 13, "INS");
    public static final OpenType LINE = new OpenType(4, 14, "LINE");
    public static final OpenType ZALO = new OpenType(5, 15, "ZALO");
    public static final OpenType APPLE = new OpenType(6,24,"APPLE");
    public static final OpenType HUAWEI = new OpenType(6,25,"HUAWEI");
    public static final OpenType VK = new OpenType(7,21,"VK");
    public static final OpenType YANDEX = new OpenType(8,37,"YANDEX");


    private String label = new String();
    private int value = 0;

    private OpenType(int index, int intValue, String stringValue) {
        label = stringValue;
        value = intValue;
        VALUES[index] = this;
    }



    public int getValue() {
        return value;
    }
}
