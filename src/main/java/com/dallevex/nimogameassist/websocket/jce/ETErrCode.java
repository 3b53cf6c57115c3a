/*
 * Error codes as five ETErrCode instances, each pairing a numeric code with a name such as
 * "ERR_NOSUB". They are held in the static __values array at fixed slots and found by a linear
 * search in fromValue or fromName.
 */
package com.dallevex.nimogameassist.websocket.jce;

@SuppressWarnings("all")
public final class ETErrCode {

    public static final int PKT_ILLEGAL_CODE = 1; // 包格式非法

    public static final int NO_LOGIN_CODE = 2; // 请求操作前，没有登录

    public static final int NO_SUB_CODE = 3; // 没有订阅

    public static final int REPEAT_LOGIN_CODE = 4; // 重复登录

    /**
     * The codes are not contiguous: UNKNOWN is 99 but sits at slot 4, right after REPEAT_LOGIN
     * with code 4.
     */
    public static final int UNKNOWN_CODE = 99; // 未知错误


    private ETErrCode(int index, int value, String name) {
        this.__name = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * <p>get the ETErrCode of a value</p>
     */
    public static ETErrCode fromValue(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        // Unmatched input, such as fromValue(5), gives null, or an AssertionError when assertions
        // are enabled.
        assert (false);
        return null;
    }

    /**
     * <p>get the ETErrCode of a name</p>
     */
    public static ETErrCode fromName(String name) {
        for (int i = 0; i < __values.length; i++) {
            // Matches the wire name, e.g. "ERR_NOLOGIN", case-sensitively, so fromName(null) finds
            // nothing.
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        assert (false);
        return null;
    }

    // created before the instances below, which register themselves in it
    private static ETErrCode[] __values = new ETErrCode[5];

    public static final ETErrCode PKT_ILLEGAL = new ETErrCode(0, 1, "ERR_PKTILLEGAL");

    public static final ETErrCode NO_LOGIN = new ETErrCode(1, 2, "ERR_NOLOGIN");

    public static final ETErrCode NO_SUB = new ETErrCode(2, 3, "ERR_NOSUB");

    public static final ETErrCode REPEAT_LOGIN = new ETErrCode(3, 4, "ERR_REPEATLOGIN");

    public static final ETErrCode UNKNOWN = new ETErrCode(4, 99, "ERR_UNKNOWN");

    /**
     * <p>get operate value</p>
     */
    public int value() {
        return __value;
    }

    /**
     * <p>change to string</p>
     */
    public String toString() {
        return __name;
    }

    private int __value;

    private String __name = new String();
}
