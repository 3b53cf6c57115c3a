/*
 * Emulates an enum of seven SMS-send business types with a fixed lookup table. Each constant's
 * constructor registers itself in __values at its index, so convert(int) and convert(String) can
 * find a constant by linear scan and return null when nothing matches. The int codes double as the
 * wire value of every constant.
 */
package com.dallevex.nimo.login.server.bean;

public final class RegServSmsSendBizType {
    private String __T;
    private int __value;
    /**
     * Declared above the constants because static initializers run top to bottom, and the
     * constructors store into this array. Its length must equal the number of constants, because
     * convert dereferences every slot and an empty slot would throw a NullPointerException.
     */
    private static RegServSmsSendBizType[] __values = new RegServSmsSendBizType[7];
    /**
     * Each int code equals both the slot index and the value of its constant below. For example,
     * _BIND_LOGIN_MOBILE is 3, and BIND_LOGIN_MOBILE sits in slot 3 with value 3.
     */
    public static final int _REGISTER = 0;
    public static final int _CHANGE_PASSWORD = 1;
    public static final int _FIND_PASSWORD = 2;
    public static final int _BIND_LOGIN_MOBILE = 3;
    public static final int _UNBIND_LOGIN_MOBILE = 4;
    public static final int _CHANGE_BIND_LOGIN_MOBILE = 5;
    public static final int _RMBAN_BIND_LOGIN_MOBILE = 6;
    public static final RegServSmsSendBizType REGISTER = new RegServSmsSendBizType(0, 0, "REGISTER");
    public static final RegServSmsSendBizType CHANGE_PASSWORD = new RegServSmsSendBizType(1, 1, "CHANGE_PASSWORD");
    public static final RegServSmsSendBizType FIND_PASSWORD = new RegServSmsSendBizType(2, 2, "FIND_PASSWORD");
    public static final RegServSmsSendBizType BIND_LOGIN_MOBILE = new RegServSmsSendBizType(3, 3, "BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType UNBIND_LOGIN_MOBILE = new RegServSmsSendBizType(4, 4, "UNBIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType CHANGE_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(5, 5, "CHANGE_BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType RMBAN_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(6, 6, "RMBAN_BIND_LOGIN_MOBILE");

    /**
     * Scans in slot order and returns the first constant whose value matches. convert(4) yields
     * UNBIND_LOGIN_MOBILE, while convert(9) finds no match and returns null.
     */
    public static RegServSmsSendBizType convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matches the exact, case-sensitive constant name through toString. "register" and null both
     * return null, because String.equals is false for them.
     */
    public static RegServSmsSendBizType convert(String name) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].toString().equals(name)) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Private, so only the seven constants above can exist. The index picks the array slot and is
     * kept separate from the wire value, although the two are equal for every constant here.
     */
    private RegServSmsSendBizType(int index, int value, String name) {
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
