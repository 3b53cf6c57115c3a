/*
 * Holds an int code set at construction and a reason that stays 0 until setReason is called. Four
 * public constants hold the codes 1 to 4.
 */
package com.dallevex.nimo.livingroom.event;

public class GiftPayError {
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_2 = 2;
    public static final int ERROR_CODE_3 = 3;
    public static final int ERROR_CODE_4 = 4;

    /**
     * The constructor does not set this, so it reads 0 until setReason runs.
     */
    private int reason;
    private int code;

    public GiftPayError(int code) {
        this.code = code;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
